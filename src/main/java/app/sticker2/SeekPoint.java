/*
 * Immutable pair of timeUs and position values, with value equality, hashing and a readable string
 * form; START is the pair (0, 0).
 */
package app.sticker2;

public final class SeekPoint {

    public static final SeekPoint START = new SeekPoint(0L, 0L);

    public final long timeUs;

    public final long position;


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        } else {
            SeekPoint seekPoint = (SeekPoint) obj;
            return this.timeUs == seekPoint.timeUs && this.position == seekPoint.position;
        }
    }


    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits before mixing, so timeUs 1 and position 2 hash to
        // 33; equal points always hash alike.
        return (int) this.timeUs * 31 + (int) this.position;
    }

    @Override
    public final String toString() {
        long time = this.timeUs;
        long pos = this.position;
        return "[timeUs=" + time + ", position=" + pos + "]";
    }

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
