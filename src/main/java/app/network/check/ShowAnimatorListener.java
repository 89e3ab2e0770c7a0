/*
 * Animator listener that makes view visible as the animation starts and, when the animation ends,
 * runs the optional onEnd callback through c(); the view is left visible afterwards. Each callback
 * first asserts that the animator is non-null.
 */
package app.network.check;

import android.animation.Animator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowAnimatorListener implements Animator.AnimatorListener {
        public final View view;
        public final le.a_2<Unit> onEnd;
        public ShowAnimatorListener(View view, le.a_2<Unit> onEnd) {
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
            le.a_2<Unit> callback = this.onEnd;
            if (callback != null) {
                // Android also calls onAnimationEnd after a cancel, so onEnd runs for cancelled
                // animations too.
                callback.c();
            }

        }

        @Override
        public void onAnimationCancel(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "p0");
        }
    }
