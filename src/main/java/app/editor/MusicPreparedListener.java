/*
 * Starts playback on MusicPlayerViewModel as soon as the MediaPlayer reports it is prepared; the
 * player passed in is not used.
 */
package app.editor;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayerViewModel viewModel;

    public MusicPreparedListener(MusicPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPrepared(MediaPlayer it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.startPlayback();
    }
}
