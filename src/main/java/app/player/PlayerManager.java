/*
 * Wraps one ExoPlayer for music preview. loadItem points it at a MusicItemData file, falling back
 * to the default item when the file is missing, and applies that item's playback window, volume
 * and speed. play and pause are dispatched through RunOnMainCoroutine.runOnMain; play also starts
 * a ProgressTimer that reports through onProgress. The player listener posts a delayed pause on
 * the main handler so playback stops at the window's end, but that listener is attached only by
 * loadItem. audioRange, speed and countDownTimer are shared by these paths, and an empty item path
 * turns play, pause and seeking into no-ops.
 */
package app.player;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;


import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.calmedor.core.model.MusicItemData;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;

import fe.h_2;

import app.sticker2.kg1;

import java.io.File;

import q8.w_2;

import app.core.extension.RunOnMainCoroutine;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;

public final class PlayerManager {
    public final Context context;
    public final SimpleExoPlayer exoPlayer;
    /**
     * Holds the pending range-end pause; the listener clears every queued callback on each state
     * change before posting a new one.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Playback window as (start, end) in player milliseconds; when start is not below end there is
     * no window, so no range-end pause is posted.
     */
    public Pair<Long, Long> audioRange = new Pair<>(0L, 0L);
    /**
     * Timer from the latest play call, or null when none is running.
     */
    public ProgressTimer countDownTimer;
    public MusicItemData currentItem;
    /**
     * Called when the player reports the ended state; it is a no-op until a caller replaces it.
     */
    public le.a_2<kotlin.Unit> onEnd = EmptyAction.INSTANCE;
    /**
     * Receives (position within the window, total) from seekToOffset and ProgressTimer.
     */
    public le.p_2<? super Long, ? super Long, kotlin.Unit> onProgress = EmptyTwoLongAction.INSTANCE;
    /**
     * Last speed passed to setSpeed; the range-end delay and play's timer lengths are divided by
     * it.
     */
    public float speed = 1.0f;
    public float volume = 1.0f;
    public final Player.EventListener playerListener;

    public PlayerManager(Context context) {
        this.context = context;
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        this.exoPlayer = builder.build();
        this.currentItem = MusicItemData.Companion.createDefaultItem(context);
        // Attached only in loadItem, so onEnd and range-end pauses fire only after an item has
        // been loaded.
        this.playerListener = new Player.EventListener() {
            @Override
            public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // 4: playback has ended
                if (playbackState == 4) {
                    PlayerManager.this.onEnd.c();
                    PlayerManager.this.cancelTimer();
                }
                boolean isPlaying = PlayerManager.this.exoPlayer.isPlaying();
                // Drops any earlier pending pause so that at most one is queued, computed from the
                // current position and speed.
                PlayerManager.this.handler.removeCallbacksAndMessages(null);
                long position = PlayerManager.this.exoPlayer.getCurrentPosition();
                // Only while actually playing inside a non-empty window; e.g. range (2000, 10000),
                // position 4000 and speed 2.0 give a delay of (10000-4000)/2 = 3000 ms. At or past
                // the end nothing is posted.
                if (isPlaying && ((Number) PlayerManager.this.audioRange.getFirst()).longValue() < ((Number) PlayerManager.this.audioRange.getSecond()).longValue()) {
                    long end = ((Number) PlayerManager.this.audioRange.getSecond()).longValue();
                    if (position < end) {
                        // run once the end of the range is reached at the current speed
                        PlayerManager manager = PlayerManager.this;
                        manager.handler.postDelayed(manager::pause, (long) ((end - position) / manager.speed));
                    }
                }
            }
        };
    }

    /**
     * Returns an empty string for the default item, otherwise the translated name, falling back to
     * the plain name when the translation is empty.
     */
    public final String getDisplayName() {
        boolean isDefault = this.currentItem.isDefault(this.context);
        String str = "";
        if (isDefault) {
            return str;
        }
        str = this.currentItem.getTranslatedName();
        if (str.length() == 0) {
            str = this.currentItem.getName();
        }
        return str;
    }

    public final void loadItem(MusicItemData item, boolean needRepeat) {
        Uri uri;
        this.currentItem = item;
        // Playback stops and the listener is detached while the source is swapped, so these
        // changes reach no listener; it is added back at the end.
        this.exoPlayer.setPlayWhenReady(false);
        this.exoPlayer.removeListener(this.playerListener);
        if (new File(item.getPath()).exists()) {
            uri = AppUtils.getFileUri(this.context, item.getPath());
        } else {
            // After this fallback audioRange comes from the default item, while volume and speed
            // below still come from the passed item.
            this.currentItem = MusicItemData.Companion.createDefaultItem(this.context);
            uri = AppUtils.getFileUri(this.context, this.currentItem.getPath());
        }
        if (uri != null) {
            ProgressiveMediaSource mediaSource = null;
            try {
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.context);
                MediaItem.Builder itemBuilder = new MediaItem.Builder();
                itemBuilder.setUri(uri);
                MediaItem mediaItem = itemBuilder.build();
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            } catch (Exception e) {
                // the source stays null and nothing is loaded
            }
            // With a null uri or a failed build the player's source is left unchanged, yet range,
            // volume and speed are still updated.
            if (mediaSource != null) {
                this.exoPlayer.setMediaSource(mediaSource);
                this.exoPlayer.prepare();
                if (needRepeat) {
                    this.exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                } else {
                    this.exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
                }
            }
        }
        this.audioRange = new Pair<>(Long.valueOf(this.currentItem.getAudioStartTime()), Long.valueOf(this.currentItem.getAudioEndTime()));
        setVolume(item.getVolume());
        setSpeed(item.getSpeed());
        this.exoPlayer.addListener(this.playerListener);
    }

    /**
     * Writes only the item's stored times; audioRange changes on the next loadItem or
     * setPlaybackRange.
     */
    public final void setAudioRange(long start, long end) {
        this.currentItem.setAudioStartTime(start);
        this.currentItem.setAudioEndTime(end);
    }

    /**
     * Maps an offset into the window and seeks there; offset 0 means the window start. Bounds pass
     * through intValue, so only int-range values keep their value. E.g. with range (1000, 5000),
     * length 4000: offset 7000 wraps to (7000-5000)%4000 = 2000, giving target 3000; offset 500
     * gives 500%4000 = 500, so target 1500. With no window the offset is simply added to start.
     * onProgress gets position minus start, not the wrapped value.
     */
    public final void seekToOffset(int offset) {
        long target;
        if (this.currentItem.getPath().length() == 0) {
            return;
        }
        long position = (long) offset;
        if (offset == 0) {
            position = (long) ((Number) this.audioRange.getFirst()).intValue();
        }
        long start = (long) ((Number) this.audioRange.getFirst()).intValue();
        long end = (long) ((Number) this.audioRange.getSecond()).intValue();
        long length = end - start;
        if (length <= 0) {
            target = start + position;
        } else {
            long wrapped;
            if (position < start) {
                wrapped = position % length;
            } else if (position > end) {
                wrapped = (position - end) % length;
            } else {
                wrapped = position - start;
            }
            target = wrapped + start;
        }
        this.exoPlayer.seekTo(target);
        this.onProgress.i(Long.valueOf(position - start), Long.valueOf(this.currentItem.getDurationMusicReady()));
    }

    /**
     * The range is stored even for an empty path; otherwise playback pauses, cancelling the timer,
     * and jumps to the new start.
     */
    public final void setPlaybackRange(long start, long end) {
        this.audioRange = new Pair<>(Long.valueOf(start), Long.valueOf(end));
        if (!(this.currentItem.getPath().length() == 0)) {
            pause();
            this.exoPlayer.seekTo(start);
        }
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
        this.exoPlayer.setPlaybackSpeed(speed);
    }

    /**
     * Stored so the value is kept alongside the one applied to the player.
     */
    public final void setVolume(float volume) {
        this.volume = volume;
        this.exoPlayer.setVolume(volume);
    }

    public final void play() {
        if (!(this.currentItem.getPath().length() == 0)) {
            // Each invocation starts playback and restarts the progress timer over the whole
            // window.
            @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.calmedor.videomaker.player.PlayerManager$play$1", f = "PlayerManager.kt", l = {}, m = "invokeSuspend")
            final class PlayCoroutine extends h_2 implements Function1 {
                public PlayCoroutine(Continuation<? super PlayCoroutine> continuation) {
                    super(1, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> a(Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new PlayCoroutine((Continuation) continuation);
                }

                @Override
                public final Object invoke(Object obj) {
                    PlayCoroutine coroutine = new PlayCoroutine((Continuation) obj);
                    kotlin.Unit unit = Unit.INSTANCE;
                    coroutine.o(unit);
                    return unit;
                }

                @Override
                public final Object o(Object obj) {
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kg1.g(obj);
                    PlayerManager.this.exoPlayer.getCurrentPosition();
                    PlayerManager.this.exoPlayer.getDuration();
                    PlayerManager.this.exoPlayer.setPlayWhenReady(true);
                    PlayerManager manager = PlayerManager.this;
                    // Cancels any earlier timer first so only one reports progress.
                    manager.cancelTimer();
                    // The countdown covers the full window whatever the current position; e.g.
                    // range (0, 30000) at speed 1.5 gives a 20000 ms countdown that ticks every
                    // 666 ms and reports out of 30000.
                    long duration = ((Number) manager.audioRange.getSecond()).longValue() - ((Number) manager.audioRange.getFirst()).longValue();
                    ((Number) manager.audioRange.getFirst()).longValue();
                    float playbackSpeed = manager.speed;
                    // timer runs in real time, so both values are scaled by the playback speed
                    (manager.countDownTimer = new ProgressTimer(manager, duration, (long) (duration / playbackSpeed), (long) (1000 / playbackSpeed))).start();
                    return Unit.INSTANCE;
                }
            }
            PlayCoroutine playCoroutine = new PlayCoroutine(null);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            RunOnMainCoroutine.runOnMain(playCoroutine);
        }
    }

    public final void pause() {
        if (!(this.currentItem.getPath().length() == 0)) {
            PauseCoroutine pauseCoroutine = new PauseCoroutine(this, null);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            RunOnMainCoroutine.runOnMain(pauseCoroutine);
            // cancelTimer runs directly here, not inside the dispatched task.
            cancelTimer();
        }
    }

    /**
     * With no timer this only leaves the field null, so repeated calls are harmless.
     */
    public final void cancelTimer() {
        ProgressTimer progressTimer = this.countDownTimer;
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        this.countDownTimer = null;
    }

    /**
     * Restores unit volume and speed and pauses, then blanks the item's path, which makes play,
     * pause, seekToOffset and setPlaybackRange's seek do nothing until loadItem sets a new item.
     */
    public final void reset() {
        setVolume(1.0f);
        setSpeed(1.0f);
        pause();
        this.currentItem.setPath("");
    }
}
