/*
 * Player listener that VideoPlayer attaches; its state-change callback does nothing.
 */
package app.player;

import com.google.android.exoplayer2.Player;

public final class VideoPlayerListener implements Player.EventListener {
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }
}
