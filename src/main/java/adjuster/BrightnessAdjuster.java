/*
 * Drives the brightness filter from the seek bar through the Adjuster base, which passes progress
 * less 50 to apply.
 */
package adjuster;

import app.adjuster.Adjuster;
import gpufilter.BrightnessFilter;

/** Brightness -50..50 shown; the filter adds -0.25..0.25. */
public final class BrightnessAdjuster extends Adjuster<BrightnessFilter> {
    public BrightnessAdjuster(BrightnessFilter filter) {
        super(filter, 50, 50);
    }

    @Override
    protected void apply(int value) {
        // Progress 100 gives 50 / 200 = 0.25; the default progress 50 gives 0.
        filter.setBrightness(value / 200f);
    }
}
