package app.player;

import android.content.Context;
import android.net.Uri;

import b6.z;

import kotlinx.threadctx.l_2;

import c5.c1_2;
import c5.d1_2;
import c5.f2_2;
import c5.r_2;

import app.util.AppUtils;

import java.io.File;

import q8.w_2;

import app.core.extension.RunOnMainCoroutine;

import app.eventloop.h0_2;

/**
 * Holds at most one player for a single video file. player is null before the first loadVideo and
 * after release.
 */
public final class VideoPlayer {
    public final Context context;
    public final VideoPlayerListener listener = new VideoPlayerListener();
    public f2_2 player;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    public final void loadVideo(String pathVideo, boolean needRepeat) {
        // The player is built on the first load only and reused after that. The builder's t flag
        // must be false and is then set, so each builder yields one player.
        if (this.player == null) {
            r_2.b_2 builder = new r_2.b_2(this.context);
            s6.a_2.d(!builder.t);
            builder.t = true;
            this.player = new f2_2(builder);
        }
        f2_2 videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.p(this.listener);
            // A missing file returns here, after the listener went to p but before it goes to x.
            if (!new File(pathVideo).exists()) {
                return;
            }
            Uri fileUri = AppUtils.getFileUri(this.context, pathVideo);
            if (fileUri != null) {
                z mediaSource = null;
                try {
                    r6.r_2 dataSourceFactory = new r6.r_2(this.context);
                    c1_2 itemCreator = d1_2.F;
                    d1_2.b_2 itemBuilder = new d1_2.b_2();
                    itemBuilder.b = fileUri;
                    d1_2 mediaItem = itemBuilder.a();
                    // Any exception while building the source leaves mediaSource null, so nothing
                    // is passed to n0 for this call.
                    mediaSource = new z.b_2(dataSourceFactory).a(mediaItem);
                } catch (Exception e) {
                    // the source stays null and nothing is loaded
                }
                if (mediaSource != null) {
                    videoPlayer.n0(mediaSource);
                    videoPlayer.h();
                    if (needRepeat) {
                        videoPlayer.J(2);
                    }
                }
            }
            videoPlayer.x(this.listener);
        }
    }

    public final void setPlaying(boolean isPlaying) {
        f2_2 videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.k(isPlaying);
        }
    }

    /**
     * The seek runs later, on the main context, and reads player only then.
     */
    public final void seekTo(long pos) {
        SeekToCoroutine seekToCoroutine = new SeekToCoroutine(this, pos, null);
        cf.c_2 defaultDispatcher = h0_2.a;
        w_2.b(AppUtils.ensureInterceptor(l_2.a), null, null, new RunOnMainCoroutine(seekToCoroutine, null), 3);
    }

    /**
     * Returns 0 when no player exists.
     */
    public final long getPosition() {
        f2_2 videoPlayer = this.player;
        if (videoPlayer != null) {
            return videoPlayer.e0();
        }
        return 0L;
    }

    /**
     * Stops playback before letting go. Setting player to null makes the next loadVideo build a
     * new one.
     */
    public final void release() {
        setPlaying(false);
        f2_2 videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.p(this.listener);
        }
        f2_2 videoPlayer2 = this.player;
        if (videoPlayer2 != null) {
            videoPlayer2.a();
        }
        this.player = null;
    }
}
