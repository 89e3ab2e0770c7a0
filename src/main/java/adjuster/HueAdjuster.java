package adjuster;

import app.adjuster.Adjuster;
import gpufilter.HueFilter;

/** Hue 0..100 shown; the filter turns the hue by 0..360 degrees. */
public final class HueAdjuster extends Adjuster<HueFilter> {
    public HueAdjuster(HueFilter filter) {
        super(filter, 0, 0);
    }

    @Override
    protected void apply(int value) {
        filter.setHue(value * 3.6f);
    }
}
