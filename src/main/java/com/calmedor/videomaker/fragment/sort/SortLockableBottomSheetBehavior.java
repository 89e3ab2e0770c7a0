/*
 * Lets a Material bottom sheet have dragging switched off at runtime through the public draggable
 * flag. Each touch and nested-scroll callback reads the flag on every event. While it is true, the
 * callback forwards to BottomSheetBehavior. While it is false, the callback returns false or does
 * nothing, so CoordinatorLayout treats the sheet as uninterested and drag gestures do not move it.
 * A change to the flag applies from the next event on.
 */
package com.calmedor.videomaker.fragment.sort;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class SortLockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    // While false, the sheet ignores touches and nested scrolls.
    public boolean draggable = true;

    /**
     * No-argument form, for creating the behavior in code; the base class keeps its default
     * settings.
     */
    public SortLockableBottomSheetBehavior() {
    }

    /**
     * Constructor CoordinatorLayout uses when a layout names this behavior in layout_behavior;
     * super runs first, then a null context or attrs makes checkNotNullParameter throw.
     */
    public SortLockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    /**
     * Returning false leaves the gesture to the child views, so the sheet never starts a drag from
     * an intercepted touch.
     */
    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child,
                           MotionEvent event) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(event, "event");
        // Short-circuit order matters: the super call is skipped while draggable is false.
        return draggable && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public final boolean onNestedPreFling(CoordinatorLayout coordinatorLayout,
                           V child,
                           View target, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(target, "target");
        if (draggable) {
            // The sheet's own check: true only for its nested scrolling child, and only while the
            // sheet is not STATE_EXPANDED. Draggable false gives false.
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        }
        // When locked, the fling is left to the scrolling child.
        return false;
    }

    /**
     * When locked, consumed is never written, so the scrolling child keeps the whole dy and the
     * sheet does not move.
     */
    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child,
                                        View target,
                                        int dx, int dy, int[] consumed, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");

        if (draggable) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    /**
     * Returning false means CoordinatorLayout does not send this behavior the later pre-scroll,
     * fling or stop callbacks for that scroll.
     */
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                                             View directTargetChild, View target, int axes,
                                             int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");

        if (draggable) {
            // The sheet resets its nested-scroll state; scrolls with no vertical axis are declined.
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
        }

        return false;
    }

    /**
     * If draggable turns false between the start and the stop of a nested scroll, the sheet's own
     * stop handling is skipped for that scroll.
     */
    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                                         View target,
                                         int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(target, "target");

        if (draggable) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    /**
     * Unlike onInterceptTouchEvent, child is also checked, so a null child throws here even while
     * locked.
     */
    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(event, "event");
        // Same gate as onInterceptTouchEvent: super runs only while draggable is true.
        return draggable && super.onTouchEvent(parent, child, event);
    }
}
