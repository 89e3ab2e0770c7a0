package scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** Smooth scroller that lines the target item up by the given snap preference (-1 start, 0 nearest, 1 end). */
public final class PositionScroller extends LinearSmoothScroller {
    public final int snapPreference;

    public PositionScroller(int snapPreference, Context context) {
        super(context);
        this.snapPreference = snapPreference;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return snapPreference;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return snapPreference;
    }
}
