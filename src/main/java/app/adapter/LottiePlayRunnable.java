/*
 * Holds one LottieAnimationView so that starting its animation can be handed around and run later
 * as a Runnable.
 */
package app.adapter;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

/** Starts the animation unless it is already running. */
public final class LottiePlayRunnable implements Runnable {

    public final LottieAnimationView animationView;

    public LottiePlayRunnable(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
    }

    @Override
    public final void run() {
        LottieAnimationView lottieAnimationView = this.animationView;
        Intrinsics.checkNotNullParameter(lottieAnimationView, "$this_apply");
        // If the view is already animating, playAnimation is not called again, so running this
        // twice has no further effect.
        if (!lottieAnimationView.isAnimating()) {
            lottieAnimationView.playAnimation();
        }
    }
}
