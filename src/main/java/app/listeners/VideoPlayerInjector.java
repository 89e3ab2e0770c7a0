/*
 * Context-available callback for BaseInjectVideoPlayerActivity; the first run sets injected, casts
 * the i() result to VideoPlayerInjectEntryPoint and injects the activity as a VideoPlayerCtvt.
 */
package app.listeners;

import com.calmedor.videomaker.activity.VideoPlayerCtvt;

import b.b_2;

public final class VideoPlayerInjector implements b_2 {

    public final BaseInjectVideoPlayerActivity activity;

    public VideoPlayerInjector(final BaseInjectVideoPlayerActivity baseInjectVideoPlayerActivity) {
        this.activity = baseInjectVideoPlayerActivity;
    }

    @Override
    public final void a() {
        final BaseInjectVideoPlayerActivity activity = this.activity;
        // Later callbacks find injected true and skip the cast and the call.
        if (!activity.injected) {
            activity.injected = true;
            ((VideoPlayerInjectEntryPoint) activity.i()).injectVideoPlayer((VideoPlayerCtvt) activity);
        }
    }
}
