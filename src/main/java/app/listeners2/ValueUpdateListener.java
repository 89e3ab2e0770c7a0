/*
 * Passes each frame's float animated value to the ControlViewAnimator's onAnimationProgress.
 */
package app.listeners2;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlViewAnimator controller;

    public ValueUpdateListener(ControlViewAnimator controller) {
        this.controller = controller;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ControlViewAnimator animator = this.controller;
        Objects.requireNonNull(animator);
        // A null controller or a non-Float animated value throws on the first frame, before
        // onAnimationProgress is reached.
        animator.onAnimationProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
