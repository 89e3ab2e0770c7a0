package adjuster;

import app.adjuster.Adjuster;
import gpufilter.VignetteFilter;

/** Vignette 0..100 shown; the dark edge starts at 0.75 (none) down to 0.25 from the centre. */
public final class VignetteAdjuster extends Adjuster<VignetteFilter> {
    public VignetteAdjuster(VignetteFilter filter) {
        super(filter, 0, 0);
    }

    @Override
    protected void apply(int value) {
        filter.setVignetteStart(0.75f - 0.5f * value / 100f);
        filter.setVignetteEnd(0.75f);
    }
}
