/*
 * Zero-argument action bound to one ActivityMusic whose c() pauses playback through the activity's
 * view model and returns Unit.INSTANCE.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ActivityMusic;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ActivityMusicStopAction extends Lambda implements le.a_2 {

    public final ActivityMusic activity;

    public ActivityMusicStopAction(final ActivityMusic activityMusic) {
        super(0);
        this.activity = activityMusic;
    }

    @Override
    public final Object c() {
        final ActivityMusic activity = this.activity;
        // The view model is fetched on each run rather than cached here.
        activity.getViewModel().pausePlayback();
        return Unit.INSTANCE;
    }
}
