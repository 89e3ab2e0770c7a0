package app.adjuster;

import gpufilter.ImageFilter;

/**
 * Drives one adjustment filter from the 0..100 seek bar. The value shown is progress less offset;
 * each adjuster turns that into its filter's setting.
 */
public abstract class Adjuster<T extends ImageFilter> {
    public final T filter;
    public final int defaultProgress;
    private final int offset;
    public int progress;

    protected Adjuster(T filter, int defaultProgress, int offset) {
        this.filter = filter;
        this.defaultProgress = defaultProgress;
        this.offset = offset;
        setProgress(defaultProgress);
    }

    public int getOffset() {
        return offset;
    }

    public boolean isModified() {
        return progress != defaultProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        apply(progress - offset);
    }

    public int getValue() {
        return progress;
    }

    public void setValue(int value) {
        setProgress(value);
    }

    public void reset() {
        setProgress(defaultProgress);
    }

    /** Sets the filter from the shown value (progress less offset). */
    protected abstract void apply(int value);
}
