/*
 * Two-argument callback that applies a start and end value to the music view model's current song.
 * It writes both bounds to the song, moves the player to the start and resets progress to zero
 * against the song's ready duration.
 */
package app.listeners;

import com.calmedor.core.model.MusicItemData;
import com.calmedor.videomaker.activity.ActivityMusic;

import app.binding.EditMusicBinding;
import app.editor.MusicPlayerViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ActivityMusicRangeObserver extends Lambda implements le.p_2 {

    public final ActivityMusic activity;

    public ActivityMusicRangeObserver(final ActivityMusic activityMusic) {
        super(2);
        this.activity = activityMusic;
    }

    @Override
    public final Object i(final Object value, final Object obj) {
        long longValue = ((Number) value).longValue();
        long longValue2 = ((Number) obj).longValue();
        final ActivityMusic activity = this.activity;
        final MusicPlayerViewModel viewModel = activity.getViewModel();
        final MusicItemData currentSong = viewModel.currentSong;
        // With no current song, both values are dropped and the player and progress stay as they
        // were.
        if (currentSong != null) {
            currentSong.setAudioStartTime(longValue);
            currentSong.setAudioEndTime(longValue2);
            // seekTo takes an int, so the long start is narrowed by a cast.
            viewModel.player.seekTo((int) longValue);
            // Progress is published as Pair(0, getDurationMusicReady()), read only after both
            // bounds are set.
            viewModel.progressLiveData.setValue(new kotlin.Pair<Long, Long>(0L, currentSong.getDurationMusicReady()));
        }
        final EditMusicBinding editMusicBinding = (EditMusicBinding) activity.binding;
        return Unit.INSTANCE;
    }
}
