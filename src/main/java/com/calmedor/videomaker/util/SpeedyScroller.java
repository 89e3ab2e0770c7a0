/*
 * A RecyclerView smooth scroller whose speed depends only on screen density.
 */
package com.calmedor.videomaker.util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedyScroller extends LinearSmoothScroller {
    public SpeedyScroller(Context context) {
        super(context);
    }
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Milliseconds per pixel. On a 420 dpi screen this is 300 / 420 ≈ 0.71, so a 1000 px
        // scroll takes about 714 ms.
        return 300f / displayMetrics.densityDpi;
    }
}
