package app.editor;

import android.media.MediaPlayer;

/**
 * Bridges the player's completion callback to the view model: at the end of the file playback
 * stops and goes back to the current song's start time.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicPlayerViewModel viewModel;

    public PlaybackCompletionListener(MusicPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        MusicPlayerViewModel.seekToCurrent(viewModel);
    }
}
