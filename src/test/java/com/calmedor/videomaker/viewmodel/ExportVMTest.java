package com.calmedor.videomaker.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.config.AppConfig;
import app.editor.ExportStatus;
import app.network.check.StoragePaths;
import app.player.PlayerManager;
import app.slideshow.DataSave;
import app.slideshow.EditMode;
import app.slideshow.SlideTimeline;

/**
 * The cut, speed and extract-audio exports as the screens hand them to ExportVM: the commands it
 * builds run through the FFmpegKit stand-in on Debian's ffmpeg, on a 10 s video made here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FfprobeMetadataRetriever.class)
public class ExportVMTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final DataSave dataSave = new DataSave(context);
    private File video;

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out.trim();
    }

    private static double seconds(String path) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "default=nw=1:nk=1", path));
    }

    @Before
    public void makeVideo() throws Exception {
        // The screens save into the app's folder, which the start creates.
        new File(StoragePaths.rootDir).mkdirs();
        video = new File(tmp.getRoot(), "in.mp4");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=10:size=160x120:rate=25", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=10", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac",
                "-shortest", video.getPath());
        dataSave.setInputPath(video.getPath());
    }

    private ExportVM export() throws InterruptedException {
        ExportVM vm = new ExportVM(new SlideTimeline(), dataSave, new AppConfig(context), new PlayerManager(context));
        vm.saveVideo(context);
        for (int i = 0; i < 900 && vm.exportState.getValue() == ExportStatus.EXPORTING; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(ExportStatus.SUCCESS, vm.exportState.getValue());
        return vm;
    }

    @Test
    public void cutKeepsTheChosenRange() throws Exception {
        dataSave.setEditMode(EditMode.CUT);
        dataSave.setStartTime(2500L);
        dataSave.setEndTime(7500L);

        ExportVM vm = export();

        // The fast stream copy starts at the key frame at 0 and is redone with accurate seeking.
        assertEquals(5.0, seconds(vm.resultPath), 0.2);
    }

    @Test
    public void doubleSpeedHalvesTheLength() throws Exception {
        dataSave.setEditMode(EditMode.SPEED);
        // What the speed screen saves for 2x: the setpts factor.
        dataSave.setSpeed(0.5f);

        ExportVM vm = export();

        assertEquals(5.0, seconds(vm.resultPath), 0.2);
        assertEquals("audio", run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries",
                "stream=codec_type", "-of", "default=nw=1:nk=1", vm.resultPath));
    }

    @Test
    public void extractedMp3HoldsTheSoundOfTheRange() throws Exception {
        dataSave.setEditMode(EditMode.EXTRACT_AUDIO);
        dataSave.setStartTime(2000L);
        dataSave.setEndTime(8000L);

        ExportVM vm = export();

        assertTrue(vm.resultPath.endsWith(".mp3"));
        assertEquals("mp3", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of",
                "default=nw=1:nk=1", vm.resultPath));
        assertEquals(6.0, seconds(vm.resultPath), 0.2);
        assertEquals(6000L, vm.startTime);
        // The sine is there: its mean volume is far above silence.
        String volume = run("ffmpeg", "-v", "info", "-i", vm.resultPath, "-af", "volumedetect", "-f", "null", "-");
        assertTrue(volume, volume.contains("mean_volume: -") && !volume.contains("mean_volume: -91"));
    }
}
