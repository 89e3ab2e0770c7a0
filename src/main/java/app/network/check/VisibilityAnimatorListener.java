/*
 * Animator listener that shows view when the animation starts and hides it with GONE when the
 * animation ends. It runs the optional onEnd callback first, so the callback still sees the view
 * visible.
 */
package app.network.check;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
        public final View view;
        public final le.a_2<kotlin.Unit> onEnd;
        public VisibilityAnimatorListener(View view, le.a_2<kotlin.Unit> onEnd) {
            this.view = view;
            this.onEnd = onEnd;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "p0");
            this.view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "p0");
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "p0");
            le.a_2<kotlin.Unit> callback = this.onEnd;
            if (callback != null) {
                callback.c();
            }

            // Hiding comes after the callback; Android also calls onAnimationEnd after a cancel,
            // so a cancelled animation still ends with the view GONE.
            this.view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "p0");
        }
    }
