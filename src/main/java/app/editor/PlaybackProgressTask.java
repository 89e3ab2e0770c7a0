/*
 * Runs on a Timer to report playback progress for MusicPlayerViewModel. It also keeps the player
 * between the current song's start and end times, using playStartTime to remember the position
 * from the previous tick.
 */
package app.editor;

import com.calmedor.core.model.MusicItemData;

import kotlin.Pair;

import java.util.TimerTask;

public final class PlaybackProgressTask extends TimerTask {
    public final MusicPlayerViewModel viewModel;

    public PlaybackProgressTask(MusicPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        int i;
        try {
            i = viewModel.player.getCurrentPosition();
        } catch (Exception unused) {
            // If the player cannot report a position, this tick does nothing.
            return;
        }
        long j = (long) i;
        MusicPlayerViewModel musicPlayerViewModel = viewModel;
        MusicItemData startSong = musicPlayerViewModel.currentSong;
        MusicItemData readySong = viewModel.currentSong;
        // The position is reported relative to the song start: at 45000 ms with start 30000 the
        // first value is 15000. The second value is getDurationMusicReady, or 0 when there is no
        // song.
        musicPlayerViewModel.progressLiveData.postValue(new Pair<>(Long.valueOf(j - (startSong == null ? 0 : startSong.getAudioStartTime())), Long.valueOf(readySong == null ? 0 : readySong.getDurationMusicReady())));
        MusicPlayerViewModel musicPlayerViewModel2 = viewModel;
        // If the position has not changed since the last tick and the player is stopped,
        // playStartTime is reset to the song start and the player seeks there.
        if (musicPlayerViewModel2.playStartTime == j && !musicPlayerViewModel2.player.isPlaying()) {
            MusicPlayerViewModel musicPlayerViewModel3 = viewModel;
            MusicItemData musicItemData = musicPlayerViewModel3.currentSong;
            if (musicItemData != null) {
                musicPlayerViewModel3.playStartTime = musicItemData.getAudioStartTime();
            }
            MusicPlayerViewModel.seekToCurrent(viewModel);
        } else {
            MusicPlayerViewModel musicPlayerViewModel4 = viewModel;
            musicPlayerViewModel4.playStartTime = j;
            musicPlayerViewModel4.positionFlow.setValue(Long.valueOf(j));
            MusicPlayerViewModel musicPlayerViewModel5 = viewModel;
            MusicItemData musicItemData2 = musicPlayerViewModel5.currentSong;
            // Reaching the song's end time wraps playback: with end 60000 and a position of 60010,
            // playStartTime returns to the start and the player seeks there.
            if (musicItemData2 != null && musicPlayerViewModel5.playStartTime >= musicItemData2.getAudioEndTime()) {
                musicPlayerViewModel5.playStartTime = musicItemData2.getAudioStartTime();
                MusicPlayerViewModel.seekToCurrent(musicPlayerViewModel5);
            }
        }
    }
}
