/*
 * Holds the state for editing one audio clip around a shared PlayerManager: a playing flag, volume
 * and speed flows, and a trim range. setSpeed pauses first, applies the rate to the player,
 * reports the current progress through the player's onProgress callback, and then publishes the
 * new speed. onCleared empties the player's handler queue.
 */
package com.calmedor.videomaker.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.player.PlayerManager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EditMusicEditVM extends ViewModel {

    public final PlayerManager musicEditor;

    public final MutableLiveData<Boolean> isPlaying;

    public final MutableStateFlow<Float> startVolume;

    public final MutableStateFlow<Float> speed;
    /**
     * Starts with no value until a range is set.
     */
    public final MutableLiveData<kotlin.Pair<Long, Long>> trimRange;

    @Override
    public final void onCleared() {
        PlayerManager playerManager = this.musicEditor;
        // A null token removes every pending callback and message on that handler, so nothing
        // queued there runs after this ViewModel is cleared.
        playerManager.handler.removeCallbacksAndMessages(null);
    }

    public final void pausePlayback() {
        this.musicEditor.pause();
        // isPlaying is written here rather than read back from the player, so observers see false
        // as soon as the pause is requested.
        isPlaying.setValue(Boolean.FALSE);
    }

    public final void setSpeed(float speed) {
        pausePlayback();
        // The progress callback then gets the position relative to the range start and the range
        // length. For example, position 12000 with audioRange (10000, 40000) reports 2000 and
        // 30000.
        musicEditor.setSpeed(speed);
        // Position relative to the start of the range, and the length of the range.
        musicEditor.onProgress.i(
                (long) (int) musicEditor.exoPlayer.getCurrentPosition() - (int) ((Number) musicEditor.audioRange.getFirst()).longValue(),
                ((Number) musicEditor.audioRange.getSecond()).longValue() - ((Number) musicEditor.audioRange.getFirst()).longValue());
        // speed is updated last, after the progress callback has run.
        this.speed.setValue(speed);
    }

    public EditMusicEditVM(PlayerManager musicEditor) {
        this.musicEditor = musicEditor;
        this.isPlaying = new MutableLiveData<>(Boolean.FALSE);
        // One boxed 1.0 serves as the initial value for both flows.
        Float initialValue = 1.0F;
        // startVolume and speed both start at 1.0.
        this.startVolume = StateFlowKt.MutableStateFlow(initialValue);
        this.speed = StateFlowKt.MutableStateFlow(initialValue);
        this.trimRange = new MutableLiveData<>();
    }
}
