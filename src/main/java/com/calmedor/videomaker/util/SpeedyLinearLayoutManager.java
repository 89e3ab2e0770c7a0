/*
 * A horizontal LinearLayoutManager whose smoothScrollToPosition uses SpeedyScroller, so
 * programmatic smooth scrolls move at that scroller's fixed per-pixel speed.
 */
package com.calmedor.videomaker.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedyLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");
        // A new scroller is made for each call, and startSmoothScroll stops any smooth scroll that
        // is still running.
        RecyclerView.SmoothScroller smoothScroller = new SpeedyScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public SpeedyLinearLayoutManager(Context context) {
        // Orientation 0 is RecyclerView.HORIZONTAL; false keeps items in normal order.
        super(context, 0, false);
    }
}
