/*
 * Tab indicator that slides between the current and target tabs while stretching. Each horizontal
 * edge moves from its start to its end position along its own easing curve. The drawable's
 * vertical bounds are kept as they are.
 */
package app.tabs.animation;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolation;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class StretchIndicatorAnimator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float offset, Drawable drawable) {
        float leftFraction;
        float rightFraction;
        RectF startRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);
        RectF endRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view2);
        // The leading edge moves ahead of the trailing edge, so the indicator stretches while it moves.
        if (startRect.left < endRect.left) {
            // Moving right, the right edge uses sin and the left edge 1 − cos. At offset 0.5 these
            // are about 0.707 and 0.293, so the right edge has gone further.
            leftFraction = (float) (1.0d - Math.cos(((offset * 3.141592653589793d) / 2.0d)));
            rightFraction = (float) Math.sin(((offset * 3.141592653589793d) / 2.0d));
        } else {
            // Moving left, the curves swap so the left edge leads.
            leftFraction = (float) Math.sin(((offset * 3.141592653589793d) / 2.0d));
            rightFraction = (float) (1.0d - Math.cos(((offset * 3.141592653589793d) / 2.0d)));
        }
        // At offset 0 both fractions are 0, and at offset 1 both are 1, so the two edges differ
        // only during the move.
        drawable.setBounds(Interpolation.lerp((int) startRect.left, (int) endRect.left, leftFraction), drawable.getBounds().top, Interpolation.lerp((int) startRect.right, (int) endRect.right, rightFraction), drawable.getBounds().bottom);
    }
}
