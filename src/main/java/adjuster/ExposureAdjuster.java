/*
 * Drives the exposure filter from the seek bar; the Adjuster base passes progress less 50 to
 * apply.
 */
package adjuster;

import app.adjuster.Adjuster;
import gpufilter.ExposureFilter;

/** Exposure -50..50 shown; the filter multiplies by 2^-1..2^1. */
public final class ExposureAdjuster extends Adjuster<ExposureFilter> {
    public ExposureAdjuster(ExposureFilter filter) {
        super(filter, 50, 50);
    }

    @Override
    protected void apply(int value) {
        // Progress 100 gives 50 / 50 = 1; the default progress 50 gives exposure 0.
        filter.setExposure(value / 50f);
    }
}
