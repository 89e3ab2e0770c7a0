/*
 * Declares member injection of a given ActivityMusic; MusicInjector calls it.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ActivityMusic;

public interface MusicInjectEntryPoint {
    void injectMusic(final ActivityMusic activityMusic);
}
