/*
 * Transition listener for ActivityMusic that acts only when a transition ends, passing the
 * binding's groupPlaying layout to androidx.activity.q_2.e; cancel, pause, resume and start do
 * nothing.
 */
package app.listeners;

import android.transition.Transition;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmedor.videomaker.activity.ActivityMusic;
import kotlin.jvm.internal.Intrinsics;

public final class MusicTransitionListener implements Transition.TransitionListener {

    public final ActivityMusic activity;

    public MusicTransitionListener(final ActivityMusic activityMusic) {
        this.activity = activityMusic;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // The binding is read at end time, so it must still be set then; a null groupPlaying is
        // reported as binding.groupPlaying.
        final ConstraintLayout groupPlaying = this.activity.binding.groupPlaying;
        Intrinsics.checkNotNullExpressionValue(groupPlaying, "binding.groupPlaying");
        androidx.activity.q_2.e(groupPlaying);
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }
}
