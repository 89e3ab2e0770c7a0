package com.calmedor.videomaker.viewmodel;

import ae.n_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.player.PlayerManager;

public final class EditMusicEditVM extends ViewModel {

    public final PlayerManager musicEditor;

    public final MutableLiveData<Boolean> isPlaying;

    public final ze.g_2 startVolume;

    public final ze.g_2 volume;
    public final MutableLiveData<kotlin.Pair<Long, Long>> trimRange;

    @Override
    public final void onCleared() {
        PlayerManager playerManager = this.musicEditor;
        // Drops every pending callback and message on the player's handler, so none runs after the
        // view model is cleared.
        playerManager.handler.removeCallbacksAndMessages(null);
    }

    public final void pausePlayback() {
        this.musicEditor.pause();
        isPlaying.setValue(Boolean.FALSE);
    }

    public final void setVolume(float volume) {
        // Playback is paused and isPlaying set false before the new value is applied.
        pausePlayback();
        musicEditor.setSpeed(volume);
        // Position relative to the start of the range, and the length of the range.
        musicEditor.progressListener.onProgress(
                (long) (int) musicEditor.player.e0() - (int) ((Number) musicEditor.range.z).longValue(),
                ((Number) musicEditor.range.A).longValue() - ((Number) musicEditor.range.z).longValue());
        // volume is updated last, after the progress callback has run.
        this.volume.setValue(volume);
    }

    public EditMusicEditVM(PlayerManager musicEditor) {
        this.musicEditor = musicEditor;
        this.isPlaying = new MutableLiveData<>(Boolean.FALSE);
        Float initialValue = 1.0F;
        // startVolume and volume both start at 1.0.
        this.startVolume = (ze.g_2) n_2.a(initialValue);
        this.volume = (ze.g_2) n_2.a(initialValue);
        this.trimRange = new MutableLiveData<>();
    }
}
