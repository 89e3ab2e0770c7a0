/*
 * Lets the user pick a visual effect for one video, previews it live through a GPU player view
 * with that effect's filter, and exports a filtered copy. initViews reads the source path from the
 * intent, registers for EventBus events and builds the player, the GPU view, the seek bar listener
 * and the effect list. Each onResume either opens PreviewActivity for the last export (when
 * openPreviewOnResume is true) or rebuilds the player, which onPause discards together with the
 * timer and progress handler. exportVideo starts the export on a background executor, and a back
 * press while the progress overlay shows stops it and deletes the partial file.
 */
package com.calmedor.videomaker.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.gpuv.player.GPUPlayerView;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.base.BaseActivity;
import com.calmedor.videomaker.model.VideoModel;
import com.calmedor.videomaker.view.effect.TimeLineView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.BF;
import unnamed.Dx;
import unnamed.EffectAdapter;
import unnamed.EffectFilterFactory;
import unnamed.EffectType;
import unnamed.FileUtilsNew;
import unnamed.Ix;
import unnamed.Jf;
import unnamed.Kx;
import unnamed.Kz;
import unnamed.Mo;
import unnamed.PF;
import unnamed.Po;
import unnamed.ProgressHandler;
import unnamed.Qo;
import unnamed.ToastUtils;
import unnamed.ViewIds;
import unnamed.ZC;
import unnamed.jy;
import unnamed.mp;
import unnamed.oG;
import unnamed.oy;
import unnamed.qpb;
import unnamed.rpb;
import unnamed.spb;
import unnamed.tpb;
import unnamed.wE;
import unnamed.wF;
import unnamed.xpb;
import unnamed.y;
import unnamed.yF;
import unnamed.ypb;

public final class EffectVideoActivity extends BaseActivity {

    /**
     * View id to View map behind getCachedView, created on first lookup; a null result is stored
     * but, since get then returns null, the id is searched again on the next call.
     */
    public HashMap viewCache3;

    /**
     * Source video path taken from the intent's VideoModel; it stays empty when none is supplied,
     * and setupPlayer and setupGpuPlayer then do nothing.
     */
    public String inputPath = "";

    public jy player;

    /**
     * Target of the most recent export, built in exportVideo, handed to PreviewActivity in
     * onResume and used by onBackPressed to delete an unfinished file.
     */
    public String outputPath = "";

    public mp glFilter;

    /**
     * Selected effect; both the preview filter in setupGpuPlayer and the export filter in
     * exportVideo are made from it by EffectFilterFactory.
     */
    public EffectType effectType = EffectType.DEFAULT;

    public float intensity;

    /**
     * When true, the next onResume opens PreviewActivity for outputPath instead of rebuilding the
     * player; exportVideo, an "Update" event and the preview launch all set it to false.
     */
    public boolean openPreviewOnResume;

    public ProgressHandler progressHandler;

    /**
     * Displayed video size after any rotation swap, set in setupGpuPlayer and used there to size
     * the GPU view.
     */
    public int videoWidth;

    public int videoHeight;

    /**
     * Runs tpb every 20 ms; each start cancels the previous one, so at most one is live.
     */
    public Timer timer;

    /**
     * Kept after the export starts so onBackPressed can shut down its executor.
     */
    public Qo exporter;

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and
     * startTimer always creates a fresh one.
     */
    public final void cancelTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        this.timer = null;
    }

    /**
     * Passes false to the player's b, calls E, makes btn_pause visible and stops the timer so tpb
     * no longer runs while paused.
     */
    public final void pausePlayback() {
        jy player = this.player;
        if (player != null) {
            player.b(false);
        }

        player = this.player;
        if (player != null) {
            player.E();
        }

        Button btn_pause = (Button) this.getCachedView(ViewIds.btn_pause);
        btn_pause.setVisibility(View.VISIBLE);
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        this.timer = null;
    }

    /**
     * Mirror of pausePlayback: passes true to b, hides btn_pause and restarts the periodic tpb
     * task.
     */
    public final void startPlayback() {
        jy player = this.player;
        if (player != null) {
            player.b(true);
        }

        player = this.player;
        if (player != null) {
            player.E();
        }

        Button btn_pause = (Button) this.getCachedView(ViewIds.btn_pause);
        btn_pause.setVisibility(View.GONE);
        this.startTimer();
    }

    public final void startTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        this.timer = null;
        // Cancel, then replace: with a 0 ms delay and a 20 ms period, tpb first runs at once and
        // then about 50 times a second on the Timer's own thread.
        timer = new Timer();
        this.timer = timer;
        timer = this.timer;
        if (timer != null) {
            timer.schedule(new tpb(this), 0L, 20L);
        }

    }

    public final void exportVideo() {
        // Export is refused with a warning toast while the reported available memory is below 100.
        if (AppUtils.getAvailableMemory() < 100) {
            ToastUtils.makeWarning(this, this.getString(R.string.mess_out_of_memory)).show();
        } else {
            this.openPreviewOnResume = false;

            String s = this.inputPath;
            // For "/storage/videos/trip.mp4" this yields "/trip", keeping the slash so it joins
            // onto APP_DIRECTORY; a path with no dot makes lastIndexOf return -1 and substring
            // throw StringIndexOutOfBoundsException.
            s = this.inputPath.substring(s.lastIndexOf("/"), s.lastIndexOf("."));

            // Name is the base name, the effect's enum name, an underscore, a timestamp of year
            // and month, underscore, day, dash, hours, minutes and seconds, then ".mp4", so
            // repeated exports of one video with one effect differ by time.
            this.outputPath = FileUtilsNew.APP_DIRECTORY.getAbsolutePath() + s + this.effectType.name() + "_" + (new SimpleDateFormat("yyyyMM_dd-HHmmss")).format(new Date()) + ".mp4";
            this.exporter = null;
            String s2 = this.outputPath;
            // A new filter is made for the export rather than reusing glFilter, which is bound to
            // the preview view.
            mp filter = EffectFilterFactory.create(this, this.effectType);
            String path = this.inputPath;

            // The export object is given input and output paths, then configured through its j, d
            // and i fields before it is started.
            Qo exporter = new Qo(path, s2);
            exporter.j = Mo.PRESERVE_ASPECT_CROP;
            exporter.d = filter;
            exporter.i = new xpb(this);
            // the export runs on a single background thread
            if (exporter.o == null) {
                // The executor is created only if absent, so a reused export object keeps its
                // existing one.
                exporter.o = Executors.newSingleThreadExecutor();
            }
            // Submitting the Po task returns immediately; exportVideo does not wait for the
            // export.
            exporter.o.execute(new Po(exporter));

            this.exporter = exporter;
        }
    }

    public final void updateProgress() {
        SeekBar timeSeekBar = (SeekBar) this.getCachedView(ViewIds.timeSeekBar);
        // The thumb is made transparent, so the seek bar shows progress without a visible handle.
        timeSeekBar.setThumb(Jf.c(this, R.color.app_transparent));
        this.progressHandler = new ProgressHandler();
        ProgressHandler progressHandler = this.progressHandler;
        if (progressHandler != null) {
            // A fresh handler replaces any earlier one each time, and its ypb listener holds this
            // activity.
            progressHandler.listener = new ypb(this);
        }

        progressHandler = this.progressHandler;
        if (progressHandler != null) {
            progressHandler.startTime = System.currentTimeMillis();
            progressHandler.running = true;
            new Message();
            // Clearing queued what=0 messages before posting keeps a single pending tick even if
            // updateProgress runs again, and the first tick comes 1000 ms later.
            progressHandler.removeMessages(0);
            if (progressHandler.running) {
                progressHandler.sendMessageDelayed(progressHandler.obtainMessage(0), 1000L);

                // first tick: sync the seek bar and time labels with the player
                jy currentPlayer = this.player;
                Long position;
                if (currentPlayer != null) {
                    position = currentPlayer.getCurrentPosition();
                } else {
                    position = null;
                }

                currentPlayer = this.player;
                Long duration;
                if (currentPlayer != null) {
                    duration = currentPlayer.getDuration();
                } else {
                    duration = null;
                }

                if (duration != null) {
                    // A non-positive duration returns early, leaving labels, progress and the end
                    // check untouched.
                    if (duration <= 0L) {
                        return;
                    }
                    SeekBar seekBar = (SeekBar) this.getCachedView(ViewIds.timeSeekBar);
                    if (seekBar != null) {
                        // The bar counts whole seconds: 95,500 ms gives a max of 95.
                        seekBar.setMax((int) (duration / 1000));
                    }
                }

                if (position != null) {
                    SeekBar seekBar = (SeekBar) this.getCachedView(ViewIds.timeSeekBar);
                    if (seekBar != null) {
                        // Same scale as the max: a position of 12,345 ms gives progress 12.
                        seekBar.setProgress((int) (position.longValue() / 1000));
                    }
                }

                TextView timeStart = (TextView) this.getCachedView(ViewIds.tvTimeStart);
                if (timeStart != null) {
                    // With no player the label shows formatTime(0).
                    timeStart.setText(AppUtils.formatTime(position != null ? position.longValue() : 0L));
                }

                TextView timeEnd = (TextView) this.getCachedView(ViewIds.tvTimeEnd);
                if (timeEnd != null) {
                    timeEnd.setText(AppUtils.formatTime(duration != null ? duration.longValue() : 0L));
                }

                // playback reached the end: pause and rewind to the start
                if (duration != null) {
                    long durationValue = duration;
                    // Millisecond values, so this holds once the position has reached the
                    // duration, as in 95,500 − 95,500 = 0.
                    if (durationValue - position < 1L) {
                        this.pausePlayback();
                        Dx dx = this.player;
                        if (dx != null) {
                            dx.a(0L);
                        }
                        TextView start = (TextView) this.getCachedView(ViewIds.tvTimeStart);
                        start.setText(AppUtils.formatTime(0L));
                        SeekBar seekBar = (SeekBar) this.getCachedView(ViewIds.timeSeekBar);
                        seekBar.setProgress(0);
                    }
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // A visible progress overlay means an export is running; back then cancels it instead of
        // leaving the screen.
        if (((ConstraintLayout) this.getCachedView(ViewIds.progress_barNew)).isShown()) {
            ToastUtils.makeError(this, this.getString(R.string.save_failed)).show();
            Qo exporter = this.exporter;
            if (exporter != null) {
                // shutdownNow on the executor interrupts the running export task and drops queued
                // ones.
                exporter.a().shutdownNow();
            }
            ConstraintLayout progress_barNew = (ConstraintLayout) this.getCachedView(ViewIds.progress_barNew);
            progress_barNew.setVisibility(View.GONE);

            File directory = FileUtilsNew.APP_DIRECTORY;
            String s = this.outputPath;

            // The file name is recovered from outputPath and resolved against APP_DIRECTORY, the
            // directory exportVideo built that path in.
            String fileName = URLUtil.guessFileName(s, null, null);
            (new File(directory, fileName)).delete();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky and on the main thread, so an "Update" string posted before registration is still
     * delivered when initViews registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if ("Update".equals(event)) {
            this.openPreviewOnResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((GPUPlayerView) this.getCachedView(ViewIds.gpuPlayerView)).onPause();
        jy player = this.player;
        if (player != null) {
            player.c(false);
        }

        player = this.player;
        if (player != null) {
            player.f();
        }

        this.player = null;
        // Ticks stop with the screen hidden: the timer is cancelled, the handler marked not
        // running and its pending message removed.
        this.cancelTimer();
        if (this.progressHandler != null) {
            ProgressHandler progressHandler = this.progressHandler;

            progressHandler.running = false;

            progressHandler = this.progressHandler;

            progressHandler.removeMessages(0);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.openPreviewOnResume) {
            ConstraintLayout progress_barNew = (ConstraintLayout) this.getCachedView(ViewIds.progress_barNew);
            if (progress_barNew != null) {
                progress_barNew.setVisibility(View.GONE);
            }

            // Output path goes in "key_path" inside a bundle under "key_bundle", the same nesting
            // initViews reads its own input from.
            Intent intent = new Intent(this, PreviewActivity.class);

            Bundle bundle = new Bundle();

            bundle.putString("key_path", this.outputPath);

            intent.putExtra("key_bundle", bundle);
            this.startActivity(intent);
            this.openPreviewOnResume = false;
        } else {
            // Rebuilds what onPause discarded; on first launch initViews has already built a
            // player, and setupPlayer calls f on that instance before replacing it.
            this.setupPlayer((Context) this);
            this.setupGpuPlayer((Context) this);
            this.updateProgress();
            Button btn_pause = (Button) this.getCachedView(ViewIds.btn_pause);
            // Hidden here even though setupPlayer has just started playback, so the button matches
            // the playing state.
            btn_pause.setVisibility(View.GONE);
        }

    }

    @Override
    public String getDefaultTitle() {
        String title = this.getString(R.string.title_effect);
        return title;
    }

    @Override
    public void initListeners() {
        this.setOnBackClickListener((View.OnClickListener) (new y(0, this)));
        this.setOnDoneClickListener((View.OnClickListener) (new y(1, this)));
        FrameLayout frameLayout = (FrameLayout) this.getCachedView(ViewIds.frameLayout);

        frameLayout.setOnClickListener((View.OnClickListener) (new qpb(this)));
    }

    @Override
    public void initData() {
        TimeLineView timeLineView = (TimeLineView) this.getCachedView(ViewIds.timeLineView);

        // Timeline frames come from a file Uri of inputPath, independent of the Uri choice made in
        // setupPlayer.
        timeLineView.setVideo(Uri.fromFile(new File(this.inputPath)));
    }

    @Override
    public void initViews() {
        // Without the bundle, inputPath stays empty and none of the setup below happens, including
        // EventBus registration.
        Bundle bundle = this.getIntent().getBundleExtra("key_bundle");
        if (bundle != null) {
            VideoModel video = (VideoModel) bundle.getParcelable("key_video");
            String path;
            // A missing VideoModel or a null path both become the empty string.
            if (video == null || (path = video.path) == null) {
                path = "";
            }

            this.inputPath = path;
            EventBus.getDefault().register(this);
            this.setupPlayer((Context) this);
            this.setupGpuPlayer((Context) this);

            ((SeekBar) this.getCachedView(ViewIds.timeSeekBar)).setOnSeekBarChangeListener(new spb(this));

            RecyclerView recycler_effect = (RecyclerView) this.getCachedView(ViewIds.recycler_effect);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, giving a horizontal strip of
            // effects.
            recycler_effect.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(recycler_effect.getContext(), 0, false)));

            // rpb receives both the list and this activity to act on a chosen effect.
            recycler_effect.setAdapter(new EffectAdapter(new rpb(recycler_effect, this)));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_effect_video;
    }

    public final void setupGpuPlayer(Context context) {
        if (context != null) {
            if (!"".equals(this.inputPath)) {
                ((GPUPlayerView) getCachedView(ViewIds.gpuPlayerView)).a(this.player);
                ((GPUPlayerView) getCachedView(ViewIds.gpuPlayerView)).onResume();
                // The preview filter follows the current effectType each time the view is set up.
                glFilter = EffectFilterFactory.create(context, effectType);
                ((GPUPlayerView) getCachedView(ViewIds.gpuPlayerView)).setGlFilter(glFilter);
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(inputPath);

                // a video rotated by 90 or 270 degrees is shown with width and height swapped
                String rotation = media.extractMetadata(24);
                if ("90".equals(rotation) || "270".equals(rotation)){
                    // The stored height becomes the displayed width: a 1920×1080 file with
                    // rotation 90 gives videoWidth 1080 and videoHeight 1920.
                    String h = media.extractMetadata(19);
                    videoWidth = Integer.parseInt(h);
                    String w = media.extractMetadata(18);
                    videoHeight = Integer.parseInt(w);
                } else{
                    String w = media.extractMetadata(18);
                    videoWidth = Integer.parseInt(w);
                    String h = media.extractMetadata(19);
                    videoHeight = Integer.parseInt(h);
                }
                try {
                    media.release();
                } catch (IOException ignored) {
                }

                // The view fits a square as wide as the screen: with a 1080-pixel screen,
                // 1080×1920 gives height 1080 and width 1080*1080/1920 = 607 after integer
                // division; 1920×1080 gives width 1080 and height 607; a square video takes the
                // else branch at 1080×1080.
                if (videoHeight > videoWidth) {
                    GLSurfaceView gpuPlayerView = (GPUPlayerView) getCachedView(ViewIds.gpuPlayerView);
                    gpuPlayerView.getLayoutParams().height = AppUtils.getScreenWidth(this);
                    gpuPlayerView = (GPUPlayerView) getCachedView(ViewIds.gpuPlayerView);
                    gpuPlayerView.getLayoutParams().width = (AppUtils.getScreenWidth(this) * videoWidth) / videoHeight;
                } else {
                    GLSurfaceView gpuPlayerView = (GPUPlayerView) getCachedView(ViewIds.gpuPlayerView);
                    gpuPlayerView.getLayoutParams().width = AppUtils.getScreenWidth(this);
                    gpuPlayerView = (GPUPlayerView) getCachedView(ViewIds.gpuPlayerView);
                    gpuPlayerView.getLayoutParams().height = (AppUtils.getScreenWidth(this) * videoHeight) / videoWidth;
                }
            }
        }
    }

    public final void setupPlayer(Context context) {
        if (!"".equals(this.inputPath)) {
            if (context == null) {
                return;
            }

            Uri uri;
            // From API 23, a FileProvider Uri using the package name as authority is tried,
            // falling back to a file Uri when getUriForFile throws, such as when the path lies
            // outside the provider's configured roots.
            if (Build.VERSION.SDK_INT >= 23) {

                Uri uri_file = Uri.fromFile(new File(inputPath));

                if ("content".equals(uri_file.getScheme())) {
                    uri = (new Uri.Builder()).path(inputPath).authority((uri_file = Uri.fromFile(new File(inputPath))).getAuthority()).scheme("content").build();
                } else {
                    try {
                        uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(inputPath));
                    } catch (Exception e) {
                        uri = Uri.fromFile(new File(inputPath));
                    }
                }
            } else {
                uri = Uri.fromFile(new File(inputPath));
            }

            wE.c factory = new wE.c();

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(DefaultTrackSelector.Parameters.g, factory);

            oy playerEventListener = new oy(PF.a);

            String ua = oG.a(context, getString(R.string.app_name));

            BF extractorsFactory = new BF();

            yF dataSourceFactory = new yF(context, ua, new wF());

            Kz defaultExtractorsFactory = new Kz();

            // The media source is built from the chosen uri and the factories above.
            ZC extractorMediaSource = new ZC(uri, dataSourceFactory, defaultExtractorsFactory, extractorsFactory, null, 1048576, null);

            Kx renderersFactory = new Kx(context);

            Ix defaultLoadControl = new Ix();

            Looper looper = oG.a();

            // Any previous instance gets f() before the field is replaced, since setupPlayer runs
            // from both initViews and onResume.
            if (this.player != null) {
                this.player.f();
            }
            player = new jy(context, renderersFactory, trackSelector, defaultLoadControl, null, wF.a(context), playerEventListener, PF.a, looper);
            jy player = this.player;
            if (player != null) {
                player.a(extractorMediaSource);
            }

            player = this.player;
            if (player != null) {
                player.b(true);
            }

            TextView time_end = (TextView) this.getCachedView(ViewIds.tvTimeEnd);

            jy player2 = this.player;

            // The end label is set right away from getDuration, or 0 with no player;
            // updateProgress sets it again on its first pass.
            time_end.setText(AppUtils.formatTime(player2 != null ? player2.getDuration() : 0L));
            // Timer ticks begin as soon as the new player exists.
            this.startTimer();
        }
    }

    public final void addVideoToGallery(Context context, String filePath) {
        ContentValues values = new ContentValues(2);
        values.put("mime_type", "video/mp4");
        values.put("_data", filePath);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + filePath)));
    }

    @Override
    public View getCachedView(int i) {
        // Ids are boxed to Integer keys; the map is created on first use.
        if (viewCache3 == null) {
            viewCache3 = new HashMap();
        }
        View view = (View) viewCache3.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache3.put(i, view);
        }
        return view;
    }

}
