/*
 * Pauses playback on EditMusicEditVM and moves its music editor back to the first value of
 * audioRange.
 */
package app.editor;

import com.calmedor.videomaker.viewmodel.EditMusicEditVM;

import app.player.PlayerManager;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlayPositionSyncAction extends Lambda<Unit> implements le.a_2<Unit> {
    public final EditMusicEditVM viewModel;

    public PlayPositionSyncAction(EditMusicEditVM vM) {
        super(0);
        this.viewModel = vM;
    }

    @Override
    public final Unit c() {
        this.viewModel.pausePlayback();
        PlayerManager musicEditor = this.viewModel.musicEditor;
        // The range start is read as a long and cut to int for seekToOffset, so a value above
        // Integer.MAX_VALUE would wrap around.
        musicEditor.seekToOffset((int) ((Number) musicEditor.audioRange.getFirst()).longValue());
        return Unit.INSTANCE;
    }
}
