package app.player;

import c5.v1_2;

/**
 * Passed to the player but ignores every state change.
 */
public final class VideoPlayerListener implements v1_2.c_2 {
    @Override
    public final void P(boolean playWhenReady, int playbackState) {
    }
}
