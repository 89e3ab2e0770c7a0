package adjuster;

import app.adjuster.Adjuster;
import gpufilter.SaturationFilter;

/** Saturation -50..50 shown; the filter goes from grey (0) to double colour (2). */
public final class SaturationAdjuster extends Adjuster<SaturationFilter> {
    public SaturationAdjuster(SaturationFilter filter) {
        super(filter, 50, 50);
    }

    @Override
    protected void apply(int value) {
        filter.setSaturation(1f + value / 50f);
    }
}
