/*
 * Context-available callback for BaseInjectMusicActivity that, on its first run only, casts the
 * activity's i() result to MusicInjectEntryPoint and injects the activity as an ActivityMusic.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ActivityMusic;

import b.b_2;

public final class MusicInjector implements b_2 {

    public final BaseInjectMusicActivity activity;

    public MusicInjector(final BaseInjectMusicActivity baseInjectMusicActivity) {
        this.activity = baseInjectMusicActivity;
    }

    @Override
    public final void a() {
        final BaseInjectMusicActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((MusicInjectEntryPoint) activity.i()).injectMusic((ActivityMusic) activity);
        }
    }
}
