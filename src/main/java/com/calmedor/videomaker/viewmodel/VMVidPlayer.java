/*
 * Controls a VideoPlayer and mirrors it into LiveData. playingState holds play or pause, position
 * is refreshed by a timer while playing, and endEvent is a Boolean event. togglePlayback is the
 * only method that changes playingState. It starts the timer when playing and stops it when
 * pausing, and it seeks to zero first when the position is at or past the end. Timer ticks run off
 * the main thread and post their LiveData writes to the main-looper handler. onCleared stops the
 * timer, removes this listener and empties that handler.
 */
package com.calmedor.videomaker.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.extension.ObserverWrappingLiveData;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.calmedor.core.model.AppMediaItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

import app.player.VideoPlayer;

/**
 * Drives VideoPlayer and mirrors its state in LiveData. onPlaybackStateChanged receives the player's state callbacks.
 */
public final class VMVidPlayer extends ViewModel implements Player.Listener {

    public final VideoPlayer videoPlayer;

    public final MutableLiveData<AppMediaItem> currentMedia;

    public final MutableLiveData<Boolean> playingState;

    public final MutableLiveData<Long> position;

    /**
     * Set to TRUE on pause and at playback end; set to FALSE 3000 ms after a seek through
     * scheduleHideControls.
     */
    public final ObserverWrappingLiveData<Boolean> endEvent;

    /**
     * Bound to the main looper, so work posted from the timer thread may call setValue.
     */
    public final Handler handler;

    /**
     * Null whenever no timer is running.
     */
    public Timer progressTimer;

    @Override
    public final void onCleared() {
        // The timer is stopped before the handler is emptied, so no further ticks are scheduled to
        // refill the queue.
        stopTimer();
        VideoPlayer videoPlayer = this.videoPlayer;
        SimpleExoPlayer mediaPlayer = videoPlayer.player;
        if (mediaPlayer != null) {
            mediaPlayer.removeListener(this);
        }
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void togglePlayback() {
        // Read once, before any change; both the branch and the new playingState depend on this
        // snapshot.
        boolean isPlaying = isPlaying();
        VideoPlayer videoPlayer = this.videoPlayer;
        if (isPlaying) {
            videoPlayer.setPlaying(false);
            stopTimer();
        } else {
            long position = videoPlayer.getPosition();
            SimpleExoPlayer mediaPlayer = this.videoPlayer.player;
            // Restart from the beginning once the end has been reached.
            if (position >= (mediaPlayer != null ? mediaPlayer.getDuration() : 0L)) {
                seekTo(0L);
            }
            this.videoPlayer.setPlaying(true);
            startTimer();
        }

        // playingState becomes the opposite of the snapshot, whatever the player itself reports.
        this.playingState.setValue(!isPlaying);

        // Only pausing raises endEvent; starting playback leaves it as it was.
        if (isPlaying) {
            this.endEvent.setValue(Boolean.TRUE);
        }
    }

    public final void seekTo(long positionMs) {
        this.videoPlayer.seekTo(positionMs);
    }

    public VMVidPlayer(VideoPlayer exoPlayerVideo) {
        Intrinsics.checkNotNullParameter(exoPlayerVideo, "exoPlayerVideo");

        this.videoPlayer = exoPlayerVideo;
        this.currentMedia = new MutableLiveData<>();
        this.playingState = new MutableLiveData<>(Boolean.FALSE);
        this.position = new MutableLiveData<>(0L);
        this.endEvent = new ObserverWrappingLiveData<>();
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // 4 is ExoPlayer's Player.STATE_ENDED.
        if (state == 4) {
            this.videoPlayer.setPlaying(false);
            // This runs only when playingState says playing. The pending hide is dropped and
            // endEvent is set, and togglePlayback then takes its pause branch, which sets
            // playingState false and stops the timer.
            if (isPlaying()) {
                handler.removeCallbacksAndMessages(null);
                endEvent.setValue(Boolean.TRUE);
                togglePlayback();
                stopTimer();
            }
        }
    }

    public final boolean isPlaying() {
        // Comparing with TRUE makes a null value count as not playing.
        return Intrinsics.areEqual(this.playingState.getValue(), Boolean.TRUE);
    }

    /**
     * Calling this with no timer only sets the field to null again.
     */
    public final void stopTimer() {
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.progressTimer = null;
    }

    public final void startTimer() {
        // Stopping any earlier timer first keeps at most one timer running.
        stopTimer();
        this.progressTimer = new Timer();
        Timer timer = this.progressTimer;
        // The first tick runs at once, then one every 50 ms, which is about 20 position updates
        // per second.
        timer.scheduleAtFixedRate(new TimerTask() {
            public static final int ZERO = 0;

            @Override
            public final void run() {
                VMVidPlayer vMVidPlayer = VMVidPlayer.this;
                vMVidPlayer.handler.post(() -> vMVidPlayer.position.setValue(vMVidPlayer.videoPlayer.getPosition()));
            }
        }, 0L, 50L);
    }

    public final void scheduleHideControls() {
        // Removing everything also drops any queued timer position posts and any earlier hide, so
        // only the newest 3000 ms countdown remains.
        this.handler.removeCallbacksAndMessages(null);
        // FALSE on endEvent is what hides the shown overlay in VideoPlayerCtvt.
        this.handler.postDelayed(() -> this.endEvent.setValue(Boolean.FALSE), 3000L);
    }

    public final void fastForward() {
        SimpleExoPlayer mediaPlayer = this.videoPlayer.player;
        if (mediaPlayer != null) {
            // Jumps 5000 forward, clamped to the duration when it is known. The same value is written to position.
            long duration = mediaPlayer.getDuration();
            long target = mediaPlayer.getCurrentPosition() + 5000;
            // For example, position 58000 in a 60000 video gives min(60000, 63000) = 60000.
            long min = duration < 0 ? target : Math.min(duration, target);
            seekTo(min);
            this.position.setValue(min);
        }
        // The hide countdown restarts even when there is no player.
        scheduleHideControls();
    }

    public final void rewind() {
        SimpleExoPlayer mediaPlayer = this.videoPlayer.player;
        if (mediaPlayer != null) {
            // Steps 5000 back, clamped at zero.
            long max = Math.max(0L, mediaPlayer.getCurrentPosition() - 5000);
            seekTo(max);
            this.position.setValue(max);
        }
        scheduleHideControls();
    }
}
