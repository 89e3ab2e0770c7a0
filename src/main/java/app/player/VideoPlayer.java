/*
 * Lazily creates one ExoPlayer for video and loads local files into it, keeping a
 * VideoPlayerListener attached. loadVideo builds the player on first use, swaps its source with
 * the listener detached, and sets the repeat mode. setPlaying, seekTo and getPosition act on
 * whatever player exists; when there is none, getPosition returns 0 and setPlaying does nothing.
 * release stops, detaches and frees the player, then nulls it, so a later loadVideo builds a fresh
 * one.
 */
package app.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import app.util.AppUtils;

import java.io.File;


import app.core.extension.RunOnMainCoroutine;

import kotlinx.coroutines.Dispatchers;

public final class VideoPlayer {
    public final Context context;
    public final VideoPlayerListener listener = new VideoPlayerListener();
    /**
     * Null before the first loadVideo and after release; each use checks it first.
     */
    public SimpleExoPlayer player;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    public final void loadVideo(String pathVideo, boolean needRepeat) {
        // The player is built on the first load only and reused after that; a builder builds one
        // player only.
        if (this.player == null) {
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this.context);
            this.player = builder.build();
        }
        SimpleExoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.removeListener(this.listener);
            // A missing file returns here, after the listener is added again.
            if (!new File(pathVideo).exists()) {
                videoPlayer.addListener(this.listener);
                return;
            }
            Uri fileUri = AppUtils.getFileUri(this.context, pathVideo);
            // A null uri skips loading but still re-attaches the listener below.
            if (fileUri != null) {
                ProgressiveMediaSource mediaSource = null;
                try {
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.context);
                    MediaItem.Builder itemBuilder = new MediaItem.Builder();
                    itemBuilder.setUri(fileUri);
                    MediaItem mediaItem = itemBuilder.build();
                    // Any exception while building the source leaves mediaSource null, so nothing
                    // is passed to setMediaSource for this call.
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                } catch (Exception e) {
                    // the source stays null and nothing is loaded
                }
                if (mediaSource != null) {
                    videoPlayer.setMediaSource(mediaSource);
                    videoPlayer.prepare();
                    // Repeat mode is set only when a new source was built.
                    if (needRepeat) {
                        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                    } else {
                        videoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
                    }
                }
            }
            videoPlayer.addListener(this.listener);
        }
    }

    public final void setPlaying(boolean isPlaying) {
        SimpleExoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(isPlaying);
        }
    }

    /**
     * The null check on the player happens when the dispatched task runs, not here.
     */
    public final void seekTo(long pos) {
        SeekToCoroutine seekToCoroutine = new SeekToCoroutine(this, pos, null);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        RunOnMainCoroutine.runOnMain(seekToCoroutine);
    }

    public final long getPosition() {
        SimpleExoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            return videoPlayer.getCurrentPosition();
        }
        return 0L;
    }

    /**
     * Pauses before detaching and releasing. Clearing the field makes the next loadVideo build a
     * new player instead of reusing the released one.
     */
    public final void release() {
        setPlaying(false);
        SimpleExoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.removeListener(this.listener);
        }
        SimpleExoPlayer videoPlayer2 = this.player;
        if (videoPlayer2 != null) {
            videoPlayer2.release();
        }
        this.player = null;
    }
}
