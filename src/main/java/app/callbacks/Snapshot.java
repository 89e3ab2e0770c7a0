/*
 * Snapshot copies the enabled flag out of its mutable Builder once, at construction.
 */
package app.callbacks;

public final class Snapshot {
    public final boolean enabled;

    public Snapshot(Builder builder){
        this.enabled = builder.enabled;
    }

    public static final class Builder {
        public boolean enabled;
    }
}
