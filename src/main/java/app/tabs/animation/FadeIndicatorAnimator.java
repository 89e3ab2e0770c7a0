/*
 * Tab indicator that moves by fading rather than sliding. Below an offset of 0.5 it sits under the
 * current tab and fades out. From 0.5 on it sits under the target tab and fades in. The drawable's
 * vertical bounds are kept as they are.
 */
package app.tabs.animation;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolation;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class FadeIndicatorAnimator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float offset, Drawable drawable) {
        // Fades out on the current tab during the first half, then fades in on the target tab.
        RectF tabRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, offset < 0.5f ? view : view2);
        float alphaFraction = offset < 0.5f ? Interpolation.lerpRange(1.0f, 0.0f, 0.0f, 0.5f, offset) : Interpolation.lerpRange(0.0f, 1.0f, 0.5f, 1.0f, offset);
        drawable.setBounds((int) tabRect.left, drawable.getBounds().top, (int) tabRect.right, drawable.getBounds().bottom);
        // The fraction is scaled to the 0–255 alpha range and truncated, e.g. 0.5 gives 127.
        drawable.setAlpha((int) (alphaFraction * 255.0f));
    }
}
