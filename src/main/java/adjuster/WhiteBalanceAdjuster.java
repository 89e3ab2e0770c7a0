package adjuster;

import app.adjuster.Adjuster;
import gpufilter.WhiteBalanceFilter;

/** White balance -50..50 shown; the filter temperature goes from 2000 K to 8000 K. */
public final class WhiteBalanceAdjuster extends Adjuster<WhiteBalanceFilter> {
    public WhiteBalanceAdjuster(WhiteBalanceFilter filter) {
        super(filter, 50, 50);
    }

    @Override
    protected void apply(int value) {
        filter.setTemperature(5000f + value * 60f);
    }
}
