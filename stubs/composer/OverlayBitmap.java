// Stand-in for Mp4Composer's overlay bitmap entry (not served here). A sticker gives the time range
// in milliseconds in which it shows; an animated effect frame gives its frame index and the frame
// count of its animation; -1 and -1 show the bitmap over the whole video.
package composer;

import android.graphics.Bitmap;

public final class OverlayBitmap {
    public final long start;
    public final long end;
    public Bitmap bitmap;

    public OverlayBitmap(long start, long end, Bitmap bitmap) {
        this.start = start;
        this.end = end;
        this.bitmap = bitmap;
    }

    public OverlayBitmap(int start, int end, Bitmap bitmap) {
        this((long) start, (long) end, bitmap);
    }
}
