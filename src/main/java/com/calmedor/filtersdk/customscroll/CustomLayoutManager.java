/*
 * A LinearLayoutManager whose smooth scrolls run at a density-scaled pace of 50/densityDpi per
 * pixel. The scroll direction toward the target still comes from the manager's own
 * computeScrollVectorForPosition.
 */
package com.calmedor.filtersdk.customscroll;

import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // Scroll speed per pixel, scaled by the screen density
            @Override
            public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value is milliseconds per pixel. At 480 dpi this is 50/480 ≈ 0.104 ms, so a
                // 1000-pixel scroll takes about 104 ms; twice LinearSmoothScroller's default of
                // 25/densityDpi.
                return 50.0f / displayMetrics.densityDpi;
            }

            @Override
            public final PointF computeScrollVectorForPosition(int targetPosition) {
                return CustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    protected CustomLayoutManager() {
        // A null Context is passed up, leaving LinearLayoutManager's default vertical,
        // non-reversed layout.
        super(null);
    }
}
