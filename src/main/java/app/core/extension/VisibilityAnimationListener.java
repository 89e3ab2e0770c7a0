/*
 * An animation listener that reacts only when an animation ends: it hides the given view, then
 * reports true to an optional callback.
 */
package app.core.extension;

import kotlin.Unit;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.functions.Function1;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final Function1<Boolean, kotlin.Unit> endAction;

    public VisibilityAnimationListener(View view, Function1<? super Boolean, kotlin.Unit> endAction) {
        this.view = view;
        this.endAction = (Function1<Boolean, kotlin.Unit>) endAction;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE also frees the view's layout space. endAction runs after hiding, and when it is
        // null nothing more happens.
        view.setVisibility(View.GONE);
        Function1<Boolean, kotlin.Unit> endAction = this.endAction;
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
