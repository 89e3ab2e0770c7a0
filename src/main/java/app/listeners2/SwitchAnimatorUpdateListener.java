/*
 * Forwards animation frames by kind. Kind 0 passes the float value to a ControlViewAnimator's
 * onAnimationProgress. Any other kind casts target to the text field's f_2 and sets d's X and Y
 * scale to that value.
 */
package app.listeners2;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class SwitchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Only 0 is matched; every other value takes the default branch and needs an f_2 target.
     */
    public final int kind;
    public final Object target;

    public SwitchAnimatorUpdateListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ControlViewAnimator controller = (ControlViewAnimator) this.target;
                Objects.requireNonNull(controller);
                // A non-Float animated value throws ClassCastException before the controller is
                // called.
                controller.onAnimationProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                com.google.android.material.textfield.q_2 endIconDelegate = (com.google.android.material.textfield.f_2) this.target;
                Objects.requireNonNull(endIconDelegate);
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The same value is used for both axes, so d scales evenly; for example, 0.5
                // halves it both ways.
                endIconDelegate.d.setScaleX(floatValue);
                endIconDelegate.d.setScaleY(floatValue);
                return;
        }
    }
}
