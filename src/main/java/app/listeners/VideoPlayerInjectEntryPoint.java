/*
 * Declares member injection of a VideoPlayerCtvt; VideoPlayerInjector calls it.
 */
package app.listeners;

import com.calmedor.videomaker.activity.VideoPlayerCtvt;

public interface VideoPlayerInjectEntryPoint {
    void injectVideoPlayer(final VideoPlayerCtvt videoPlayerCtvt);
}
