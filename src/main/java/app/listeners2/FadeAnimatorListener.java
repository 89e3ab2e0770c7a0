/*
 * Fades up to three views together: on each animation frame it copies the animator's float value
 * into the alpha of the ControlViewAnimator's first, second and third fading views, skipping any
 * that are null.
 */
package app.listeners2;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Objects;

public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlViewAnimator controller;

    public FadeAnimatorListener(ControlViewAnimator controller) {
        this.controller = controller;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ControlViewAnimator animator = this.controller;
        // A null controller throws NullPointerException on the first frame.
        Objects.requireNonNull(animator);
        // The animated value must be a Float, as from a float animator; any other type throws
        // ClassCastException here.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View view = animator.firstFadingView;
        if (view != null) {
            view.setAlpha(floatValue);
        }
        View view2 = animator.secondFadingView;
        if (view2 != null) {
            view2.setAlpha(floatValue);
        }
        View view3 = animator.thirdFadingView;
        if (view3 != null) {
            view3.setAlpha(floatValue);
        }
    }
}
