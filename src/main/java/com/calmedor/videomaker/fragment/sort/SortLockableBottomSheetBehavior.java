package com.calmedor.videomaker.fragment.sort;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d7.n_2;

import java.lang.ref.Reference;

/**
 * Bottom sheet whose dragging can be switched off through draggable. While it is false every
 * override returns false or skips the super call.
 */
public final class SortLockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    // While false, the sheet ignores touches and nested scrolls.
    public boolean draggable = true;

    public SortLockableBottomSheetBehavior() {
    }

    public SortLockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        n_2.i(context, "context");
        n_2.i(attrs, "attrs");
    }

    @Override
    public final boolean g(CoordinatorLayout parent, V child,
                           MotionEvent event) {
        n_2.i(parent, "parent");
        n_2.i(event, "event");
        // Short-circuit order matters: super.g is not called at all while draggable is false.
        return draggable && super.g(parent, child, event);
    }

    @Override
    public final boolean j(CoordinatorLayout coordinatorLayout,
                           View child,
                           View target) {
        n_2.i(coordinatorLayout, "coordinatorLayout");
        n_2.i(target, "target");
        if (draggable) {
            Reference<View> reference = this.V;
            // Returns true only for the view held by V, and only while L is not STATE_EXPANDED. An
            // empty reference, any other target, or draggable false all give false.
            if (reference != null && target == reference.get()) {
                return L != BottomSheetBehavior.STATE_EXPANDED;
            }
        }
        return false;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child,
                                        View target,
                                        int dx, int dy, int[] consumed, int type) {
        n_2.i(coordinatorLayout, "coordinatorLayout");
        n_2.i(target, "target");
        n_2.i(consumed, "consumed");

        // Skipping super leaves consumed untouched, so the scrolling child keeps the whole dy.
        if (draggable) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                                             View directTargetChild, View target, int axes,
                                             int type) {
        n_2.i(coordinatorLayout, "coordinatorLayout");
        n_2.i(directTargetChild, "directTargetChild");
        n_2.i(target, "target");

        if (draggable) {
            // Both fields are reset before every accepted nested scroll. super.onStartNestedScroll
            // is not called, and scrolls with no vertical axis are declined.
            this.O = 0;
            this.P = false;
            return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        }

        return false;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                                         View target,
                                         int type) {
        n_2.i(coordinatorLayout, "coordinatorLayout");
        n_2.i(target, "target");

        if (draggable) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public final boolean r(CoordinatorLayout parent, V child, MotionEvent event) {
        n_2.i(parent, "parent");
        n_2.i(child, "child");
        n_2.i(event, "event");
        // Same gate as g: super.r runs only while draggable is true.
        return draggable && super.r(parent, child, event);
    }
}
