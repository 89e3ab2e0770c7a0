package app.core.extension;

import kotlin.Unit;

import android.view.View;
import android.view.animation.Animation;

import le.l_2;

/**
 * Hides the view when an animation ends, then reports true to the optional end action.
 */
public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final l_2<Boolean, kotlin.Unit> endAction;

    public VisibilityAnimationListener(View view, l_2<? super Boolean, kotlin.Unit> endAction) {
        this.view = view;
        this.endAction = (l_2<Boolean, kotlin.Unit>) endAction;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the view also stops taking layout space.
        view.setVisibility(View.GONE);
        l_2<Boolean, kotlin.Unit> endAction = this.endAction;
        // With a null end action only the visibility changes.
        if (endAction != null) {
            endAction.invoke(true);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
