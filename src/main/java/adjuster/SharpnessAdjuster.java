/*
 * Drives the sharpen filter from the seek bar; default and offset are both 0, so apply gets the
 * progress itself.
 */
package adjuster;

import app.adjuster.Adjuster;
import gpufilter.SharpenFilter;

/** Sharpness 0..100 shown; the filter sharpens by 0..2. */
public final class SharpnessAdjuster extends Adjuster<SharpenFilter> {
    public SharpnessAdjuster(SharpenFilter filter) {
        super(filter, 0, 0);
    }

    @Override
    protected void apply(int value) {
        // Progress 100 gives 100 / 50 = 2; progress 0 gives 0.
        filter.setSharpness(value / 50f);
    }
}
