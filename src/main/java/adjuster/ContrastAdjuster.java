/*
 * Drives the contrast filter from the seek bar; the Adjuster base passes progress less 50 to
 * apply.
 */
package adjuster;

import app.adjuster.Adjuster;
import gpufilter.ContrastFilter;

/** Contrast -50..50 shown; the filter scales by 0.5..1.5. */
public final class ContrastAdjuster extends Adjuster<ContrastFilter> {
    public ContrastAdjuster(ContrastFilter filter) {
        super(filter, 50, 50);
    }

    @Override
    protected void apply(int value) {
        // Progress 0 gives 1 - 0.5 = 0.5; the default progress 50 gives contrast 1.
        filter.setContrast(1f + value / 100f);
    }
}
