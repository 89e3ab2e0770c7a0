/*
 * Plays one local video file on a preview screen and lets the user put a chosen song under it.
 * initViews reads the file path and a back-mode flag from the launching intent's bundle, and
 * initData then builds a player for that file once and registers the activity as its listener. A
 * music pick comes back through onActivityResult, which builds and runs an FFmpeg merge task whose
 * callback is given the output path, and loadVideo hands the player a new file. One Handler
 * carries the delayed pause and ad runnables, and both exitPreview and onDestroy clear it.
 */
package com.calmedor.videomaker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.calmedor.videomaker.MyApplication;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.base.BaseActivity;
import com.calmedor.videomaker.model.Songs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

import unnamed.Dx;
import unnamed.FE;
import unnamed.FfmpegTask;
import unnamed.Ix;
import unnamed.Kx;
import unnamed.LogUtils;
import unnamed.Lx;
import unnamed.MusicMergeCallback;
import unnamed.PF;
import unnamed.PreviewBackClickListener;
import unnamed.PreviewClickListener;
import unnamed.PreviewDoneClickListener;
import unnamed.PreviewRunnable;
import unnamed.StorageHelper;
import unnamed.ViewIds;
import unnamed.Zj;
import unnamed._x;
import unnamed.by;
import unnamed.cy;
import unnamed.fD;
import unnamed.jy;
import unnamed.ly;
import unnamed.nDb;
import unnamed.oG;
import unnamed.oy;
import unnamed.wE;
import unnamed.wF;
import unnamed.yF;

public final class PreviewActivity extends BaseActivity implements by.b {
    /**
     * Lazily created map from view id to view, filled by getCachedView.
     */
    public HashMap viewCache5;
    public jy player;
    /**
     * Read from the intent in initViews; it decides whether exitPreview calls finish directly or
     * goes through onBackPressed.
     */
    public boolean backMode;
    /**
     * Bound to the looper of the thread that creates the activity; it holds both pauseRunnable and
     * adRunnable, so one removeCallbacksAndMessages(null) call cancels both.
     */
    public Handler handler = new Handler();
    public final Runnable pauseRunnable = new PreviewRunnable(0, this);
    public final Runnable adRunnable = new PreviewRunnable(1, this);
    /**
     * Set when playback reaches state 4 while a full ad is loaded; cleared by resumePlayer, or by
     * a result without a song in onActivityResult, which then calls b(true) on the player.
     */
    public boolean adPending;
    public FfmpegTask cutTask;

    /**
     * Cancels pending pause and ad runnables before leaving so neither fires afterwards; the
     * method always returns true.
     */
    public final boolean exitPreview() {
        handler.removeCallbacksAndMessages(null);
        if (backMode) {
            finish();
        } else {
            onBackPressed();
        }
        return true;
    }

    public final jy getPlayer() {
        return this.player;
    }

    /**
     * Source video file; stays null when the intent bundle lacks it, and then initData builds no
     * player.
     */
    public String path;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 2 || resultCode != Activity.RESULT_OK) {
            return;
        }
        Bundle bundle = data != null ? data.getBundleExtra("key_bundle") : null;
        Songs song = bundle != null ? (Songs) bundle.getParcelable("key_recever_music") : null;
        if (!(song instanceof Songs)) {
            song = null;
        }

        if (song != null) {
            jy currentPlayer = this.player;
            // Duration falls back to 0 when no player exists, and the same value goes to both the
            // task builder and the callback.
            long duration = currentPlayer != null ? currentPlayer.getDuration() : 0L;
            StorageHelper storage = StorageHelper.INSTANCE;
            // A name such as video_<millis>.mp4 in the output dir gives each merge its own file.
            final String outPut = StorageHelper.getOutputDir() + "/video_" + System.currentTimeMillis() + ".mp4";
            showLoading();
            FfmpegTask.Builder builder = new FfmpegTask.Builder();
            // The command below overwrites any existing output with -y and copies the first
            // input's video stream without re-encoding. It encodes the second input's audio to
            // AAC, and -shortest ends the file with the video because the audio loops without end.
            // A null path becomes an empty input name.
            builder.duration = duration;
            // Loop the chosen song under the video's picture until the video ends
            builder.command = new String[]{"-y", "-i", path != null ? path : "", "-stream_loop", "-1", "-i", song.path, "-map", "0:v:0", "-map", "1:a:0", "-c:v", "copy", "-c:a", "aac", "-shortest", outPut};
            builder.callback = new MusicMergeCallback(this, duration, song, outPut);
            this.cutTask = builder.build();
            FfmpegTask task = this.cutTask;
            if (task != null) {
                task.execute();
            }
            LogUtils.Companion.log("onActivityResult song = " + song.path);
        } else if (this.adPending) {
            this.adPending = false;
            jy currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.b(true);
            }
        }

    }

    /**
     * Calls b(false) and then E() on the player, re-reading the field between the calls; with no
     * player it does nothing. Called from onPause.
     */
    private final void pausePlayer() {
        jy currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.b(false);
            currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.E();
            }
        }
    }

    /**
     * Clears adPending before calling b(true), so a later onActivityResult without a song does not
     * repeat the call.
     */
    private final void resumePlayer() {
        adPending = false;
        jy currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.b(true);
        }
    }

    /**
     * Runs pauseRunnable after 200 ms unless exitPreview or onDestroy clears the handler first.
     */
    void postPauseRunnable() {
        handler.postDelayed(pauseRunnable, 200L);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        jy currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.f();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getDefaultTitle() {
        String title = this.getString(R.string.title_preview);
        return title;
    }

    @Override
    public void initListeners() {
        setDoneImage();
        setOnDoneClickListener(new PreviewDoneClickListener(this));
        setOnBackClickListener(new PreviewBackClickListener(this));
        ((ImageView) getCachedView(ViewIds.icon_instagram)).setOnClickListener(new PreviewClickListener(0, this));
        ((ImageView) getCachedView(ViewIds.icon_more)).setOnClickListener(new PreviewClickListener(1, this));
        ((CircleImageView) getCachedView(ViewIds.background_music)).setOnClickListener(new PreviewClickListener(2, this));
        ((ImageView) getCachedView(ViewIds.icon_facebook)).setOnClickListener(new PreviewClickListener(3, this));
    }

    @Override
    public void initData() {
        if (path != null && player == null) {
            Context context = MyApplication.Companion.getContext();
            Kx renderersFactory = new Kx(context);
            wE.c trackSelectionFactory = new wE.c();
            DefaultTrackSelector.Parameters parameters = DefaultTrackSelector.Parameters.a(context);
            DefaultTrackSelector selector = new DefaultTrackSelector(parameters, trackSelectionFactory);
            Ix loadControl = new Ix();
            wF bandwidthMeter = wF.a(context);
            Looper looper = oG.a();
            PF clock = PF.a;
            oy analyticsCollector = new oy(clock);
            PF playerClock = PF.a;
            Zj.c(true);
            player = new jy(context, renderersFactory, selector, loadControl, bandwidthMeter, analyticsCollector, playerClock, looper);
            String userAgent = oG.a(MyApplication.Companion.getContext(), "videomaker");
            Context appContext = MyApplication.Companion.getContext();
            yF dataSourceFactory = new yF(appContext, userAgent, null);
            fD.a mediaSourceFactory = new fD.a(dataSourceFactory);
            fD mediaSource = mediaSourceFactory.a(Uri.fromFile(new File(path)));
            jy currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.h();
                currentPlayer.c.h.addIfAbsent(new Dx.a(this));
            }

            currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.a(mediaSource);
            }

            // The view gets the player only after the media source has been handed to it.
            PlayerView playerView = (PlayerView) this.getCachedView(ViewIds.videoPlayer);
            playerView.setPlayer(player);
        }

    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getBundleExtra("key_bundle");
        if (bundle != null) {
            path = bundle.getString("key_path");
            backMode = bundle.getBoolean("key_back");
            nDb.a().b("Update");
        }

    }

    /**
     * Builds a source for the given file the same way initData does, hands it to the existing
     * player and then calls b(true). It never creates a player, so it does nothing if initData
     * built none.
     */
    public final void loadVideo(String path) {
        String userAgent = oG.a(MyApplication.Companion.getContext(), "videomaker");
        yF dataSourceFactory = new yF(MyApplication.Companion.getContext(), userAgent, null);
        fD videoSource = new fD.a(dataSourceFactory).a(Uri.fromFile(new File(path)));
        jy currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.a(videoSource);
        }

        currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.b(true);
        }

    }

    /**
     * Static accessors let the helper listener and runnable classes read and set this activity's
     * fields and call its private methods.
     */
    public static final void access$setAdPending$p(PreviewActivity activity, boolean adPending) {
        activity.adPending = adPending;
    }

    public static final void access$setPath$p(PreviewActivity activity, String path) {
        activity.path = path;
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        if (playbackState != 3) {
            // Playback ended: rewind, pause and, if a full ad is loaded, schedule the ad runnable
            if (playbackState == 4) {
                Dx basePlayer = player;
                if (basePlayer != null) {
                    basePlayer.a(0L);
                }

                jy currentPlayer = player;
                if (currentPlayer != null) {
                    currentPlayer.b(false);
                }

                MyApplication application = MyApplication.Companion.getInstance();
                if (Boolean.TRUE.equals(application != null ? application.checkFullAdLoaded() : null)) {
                    showLoading();
                    adPending = true;
                    handler.postDelayed(adRunnable, 2000L);
                }
            }
        }

    }

    @Override
    public void a(Lx error) {
        cy.a(this, error);
        LogUtils.Companion.log(String.valueOf(error.getMessage()));
    }

    @Override
    @Deprecated
    public void a(ly timeline, Object manifest, int reason) {
        cy.a(this, timeline, manifest, reason);
    }

    @Override
    public void a(boolean isLoading) {
        cy.b(this, isLoading);
    }

    @Override
    public void k() {
        cy.a(this);
    }

    @Override
    public void a(TrackGroupArray trackGroups, FE trackSelections) {
        cy.a(this, trackGroups, trackSelections);
    }

    @Override
    public void b(int repeatMode) {
        cy.b(this, repeatMode);
    }

    @Override
    public void b(boolean shuffleModeEnabled) {
        cy.c(this, shuffleModeEnabled);
    }

    @Override
    public void c(boolean isPlaying) {
        cy.a(this, isPlaying);
    }

    @Override
    public void c(int state) {
        cy.c(this, state);
    }

    @Override
    public void a(ly timeline, int reason) {
        cy.a(this, timeline, reason);
    }

    @Override
    public void a(int reason) {
        cy.a(this, reason);
    }

    @Override
    public void a(_x parameters) {
        cy.a(this, parameters);
    }

    @Override
    public View getCachedView(int viewId) {
        if (viewCache5 == null) {
            viewCache5 = new HashMap();
        }

        View view = (View) this.viewCache5.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            viewCache5.put(viewId, view);
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    public static final boolean access$isAdPending$p(PreviewActivity activity) {
        return activity.adPending;
    }

    public static final String access$getPath$p(PreviewActivity activity) {
        return activity.path;
    }

    public static final boolean access$isBackMode$p(PreviewActivity activity) {
        return activity.backMode;
    }

    public static final void access$pausePlayer(PreviewActivity activity) {
        activity.pausePlayer();
    }

    public static final void access$resumePlayer(PreviewActivity activity) {
        activity.resumePlayer();
    }

    public static final void access$postPauseRunnable(PreviewActivity activity) {
        activity.postPauseRunnable();
    }
}
