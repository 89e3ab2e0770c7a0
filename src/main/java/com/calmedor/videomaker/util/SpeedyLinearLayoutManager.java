package com.calmedor.videomaker.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d7.n_2;

/**
 * Linear layout manager whose smooth scrolls all go through SpeedyScroller.
 */
public final class SpeedyLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.x state, int position) {
        n_2.i(recyclerView, "recyclerView");
        n_2.i(state, "state");
        // A new scroller is built for each request, so each one carries only its own target
        // position.
        RecyclerView.w_2 smoothScroller = new SpeedyScroller(recyclerView.getContext());
        smoothScroller.a = position;
        L0(smoothScroller);
    }

    public SpeedyLinearLayoutManager(Context context) {
        super(0);
    }
}
