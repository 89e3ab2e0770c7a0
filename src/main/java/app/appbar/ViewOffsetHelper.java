/*
 * Moves a view so that it sits at set offsets from the position recorded as its layout position.
 */
package app.appbar;

import android.view.View;

import java.util.WeakHashMap;

import m0.d0_2;
import m0.m0_2;

public final class ViewOffsetHelper {

    public int layoutTop;

    public int layoutLeft;

    public int offsetTop;

    public int offsetLeft;

    public final View view;

    /**
     * The stored top and left must be recorded from the view before this is called. Example:
     * layoutTop 100, current top 110, offsetTop 30 gives a current offset of 10 and a delta of 20,
     * so the top ends at 130.
     */
    public final void applyOffsets() {
        final View view = this.view;
        final int bottom = view.getTop() - layoutTop;
        final int topDelta = offsetTop - bottom;
        final WeakHashMap<View, m0_2> view1 = d0_2.a;
        view.offsetTopAndBottom(topDelta);
        final View view2 = this.view;
        final int right = view2.getLeft() - layoutLeft;
        final int leftDelta = offsetLeft - right;
        view2.offsetLeftAndRight(leftDelta);
    }

    public ViewOffsetHelper(final View view) {
        this.view = view;
    }
}
