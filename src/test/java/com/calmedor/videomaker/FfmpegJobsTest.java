package com.calmedor.videomaker;

import static com.calmedor.videomaker.AppStart.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;

import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.activity.ExportVideoCtvt;
import com.calmedor.videomaker.activity.ExtractAudioActivity;
import com.calmedor.videomaker.activity.ExtractAudioSavingCtvt;
import com.calmedor.videomaker.activity.SpeedVideoActivity;
import com.calmedor.videomaker.activity.VideoPlayerCtvt;
import com.calmedor.videomaker.viewmodel.FfprobeMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import app.binding.ActivityCutVideoBinding;
import app.binding.ExportBinding;
import app.binding.ProgressScreenBinding;
import app.editor.ExportProgressCallback;
import app.network.check.FileUtils;
import app.network.check.StoragePaths;
import com.arthenica.ffmpegkit.Log;
import databinding.ActivitySpeedVideoBinding;
import kotlin.Unit;
import media.convert.ProgressListener;

/**
 * Cut video, change speed and extract audio from their screens, opened as the video picker opens
 * them, on a 10 s video with sound made here; the FFmpegKit stand-in runs Debian's ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FfprobeMetadataRetriever.class)
public class FfmpegJobsTest {
    private File video;

    private static double seconds(String path) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "default=nw=1:nk=1", path));
    }

    /** A 10 s clip in the Movies folder, where the picker finds videos; with a 440 Hz tone unless silent. */
    private static File makeVideo(String name, boolean sound) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File file = new File(dir, name);
        if (sound) {
            run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=10:size=160x120:rate=25", "-f",
                    "lavfi", "-i", "sine=frequency=440:duration=10", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a",
                    "aac", "-shortest", file.getPath());
        } else {
            run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=10:size=160x120:rate=25",
                    "-c:v", "libx264", "-pix_fmt", "yuv420p", file.getPath());
        }
        return file;
    }

    @Before
    public void setUp() throws Exception {
        // The start creates the app's folder, where the results are saved.
        new File(StoragePaths.rootDir).mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStart.PERMISSIONS);
        // The save checks the free space on the storage: 2 GB here.
        ShadowStatFs.registerStats(FileUtils.storageRoot, 1 << 20, 1 << 19, 1 << 19);
        video = makeVideo("in.mp4", true);
        // ThrottledClickListener drops clicks within a second of the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    /** What the picker sends to the screen of the job it was opened for. */
    private Intent picked(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("path", video.getPath())
                .putExtra("width", 160).putExtra("height", 120).putExtra("duration", 10000);
    }

    /** Taps the view, which a user sees. */
    private static void click(View view) {
        assertTrue(view.isShown());
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the exports take at least 10 s). */
    private static void await(String what, Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.get(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(what, condition.get());
    }

    /** Starts the screen the activity started, as the system would, and waits for the saved file it shows. */
    private static <T extends Activity> T result(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String saved(TextView guide) throws InterruptedException {
        await("the saved path is shown", () -> new File(guide.getText().toString()).isFile());
        return guide.getText().toString();
    }

    @Test
    public void cutSavesTheChosenRange() throws Exception {
        CutVideoActivity cut = Robolectric.buildActivity(CutVideoActivity.class, picked(CutVideoActivity.class)).setup().get();
        ActivityCutVideoBinding binding = (ActivityCutVideoBinding) cut.binding;
        // The screen starts at 2.5 s to 7.5 s; "+1 s" on the start makes it 3.5 s to 7.5 s.
        click(binding.min1sForward);
        click(binding.toolBar.mBtnActionRight);

        ExportVideoCtvt export = result(cut, ExportVideoCtvt.class);
        String path = saved(((ProgressScreenBinding) export.binding).tvGuide);

        assertTrue(path.startsWith(StoragePaths.rootDir));
        assertEquals(4.0, seconds(path), 0.2);
        // Played from the result screen, the cut plays once: the cut screen's looping is not kept.
        click(((ProgressScreenBinding) export.binding).ivPlay);
        VideoPlayerCtvt player = result(export, VideoPlayerCtvt.class);
        assertEquals(Player.REPEAT_MODE_OFF, player.getPlayer().videoPlayer.player.getRepeatMode());
    }

    /** The speed screen on the video, its bar wide enough to lay out every step. */
    private SpeedVideoActivity speedScreen() {
        SpeedVideoActivity speed = Robolectric.buildActivity(SpeedVideoActivity.class, picked(SpeedVideoActivity.class)).setup().get();
        RecyclerView speeds = ((ActivitySpeedVideoBinding) speed.binding).speedRv;
        shadowOf(Looper.getMainLooper()).idle();
        speeds.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        speeds.layout(0, 0, 20000, 400);
        return speed;
    }

    @Test
    public void doubleSpeedHalvesTheLengthAndKeepsTheSound() throws Exception {
        SpeedVideoActivity speed = speedScreen();
        ActivitySpeedVideoBinding binding = (ActivitySpeedVideoBinding) speed.binding;
        RecyclerView speeds = binding.speedRv;
        // The last step of the bar, 2.0x.
        click(speeds.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.infoLayout));
        // The tapped step shows its tick.
        speeds.layout(0, 0, 20000, 400);
        assertTrue(speeds.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.cbDuration).isSelected());
        click(binding.btnSave);

        ExportVideoCtvt export = result(speed, ExportVideoCtvt.class);
        String path = saved(((ProgressScreenBinding) export.binding).tvGuide);

        assertEquals(5.0, seconds(path), 0.2);
        assertEquals("audio", run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries",
                "stream=codec_type", "-of", "default=nw=1:nk=1", path));
    }

    @Test
    public void atHalfSpeedTheForwardStepsMoveAlongTheLengthShown() throws Exception {
        SpeedVideoActivity speed = speedScreen();
        ActivitySpeedVideoBinding binding = (ActivitySpeedVideoBinding) speed.binding;
        RecyclerView speeds = binding.speedRv;
        // The first step of the bar, 0.5x: the 10 s video shows 20 s.
        click(speeds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.infoLayout));
        // Three steps of 5 s: 15 s of the 20 shown, 7.5 s into the video.
        for (int step = 0; step < 3; step++) {
            click(binding.btnForward);
        }
        assertEquals(15000L, (long) speed.getViewModel().getCurrentPosition().getValue());
        assertEquals(7500L, speed.getViewModel().exoPlayerVideo.player.getCurrentPosition());
    }

    @Test
    public void extractedMp3HoldsTheSoundOfTheRangeAndCanBeSharedAndDeleted() throws Exception {
        ExtractAudioActivity screen = Robolectric.buildActivity(ExtractAudioActivity.class, picked(ExtractAudioActivity.class)).setup().get();
        ActivityCutVideoBinding binding = (ActivityCutVideoBinding) screen.binding;
        click(binding.min1sForward);
        // The first tap only hides the range bar; the second extracts.
        click(binding.toolBar.mBtnActionRight);
        click(binding.toolBar.mBtnActionRight);

        ExtractAudioSavingCtvt saving = result(screen, ExtractAudioSavingCtvt.class);
        ExportBinding savedBinding = (ExportBinding) saving.binding;
        String path = saved(savedBinding.tvGuide);

        assertTrue(path.endsWith(".mp3"));
        assertEquals("mp3", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of",
                "default=nw=1:nk=1", path));
        assertEquals(4.0, seconds(path), 0.2);
        // The tone is there: its mean volume is far above silence.
        String volume = run("ffmpeg", "-v", "info", "-i", path, "-af", "volumedetect", "-f", "null", "-");
        assertTrue(volume, volume.contains("mean_volume: -") && !volume.contains("mean_volume: -91"));

        click(savedBinding.btnShare);
        Intent chooser = shadowOf(saving).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(new File(path).getName(), stream.getLastPathSegment());

        click(savedBinding.btnDelete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));
        assertFalse(new File(path).exists());
        assertTrue(saving.isFinishing());
    }

    @Test
    public void aVideoWithoutSoundEndsTheExtractionInItsFailure() throws Exception {
        video = makeVideo("silent.mp4", false);
        ExtractAudioActivity screen = Robolectric.buildActivity(ExtractAudioActivity.class, picked(ExtractAudioActivity.class)).setup().get();
        ActivityCutVideoBinding binding = (ActivityCutVideoBinding) screen.binding;
        click(binding.toolBar.mBtnActionRight);
        click(binding.toolBar.mBtnActionRight);

        ExtractAudioSavingCtvt saving = result(screen, ExtractAudioSavingCtvt.class);
        TextView guide = ((ExportBinding) saving.binding).tvGuide;
        await("the failure is shown", () -> guide.getText().toString().equals(saving.getString(R.string.msg_err_generate_video_failed)));
    }

    @Test
    public void eachLineOfARunningConversionReachesItsProgressOnce() {
        List<String> times = new ArrayList<>();
        AtomicBoolean finished = new AtomicBoolean(false);
        ProgressListener listener = new ProgressListener(finished, new ExportProgressCallback(() -> Unit.INSTANCE, time -> {
            times.add(time);
            return Unit.INSTANCE;
        }, null));
        listener.accept(new Log(1, "frame=25 fps=25 time=00:00:01.00 bitrate=1.0kbits/s"));
        finished.set(true);
        listener.accept(new Log(1, "frame=50 fps=25 time=00:00:02.00 bitrate=1.0kbits/s"));
        assertEquals(List.of("00:00:01.00"), times);
    }
}
