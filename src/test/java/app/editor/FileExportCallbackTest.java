package app.editor;

import static com.calmedor.videomaker.AppStart.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.activity.q_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cut job's run as ExportVM.cutVideo hands it on: its accurate command through the app's
 * runner q_2.d to Debian's ffmpeg, and the callback that resumes the waiting export with the
 * output path, or with "" when ffmpeg fails, which the export turns into its error state.
 */
@RunWith(RobolectricTestRunner.class)
public class FileExportCallbackTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs the command as cutVideo does and returns what the export is resumed with. */
    private static Object cut(String command, File output, List<String> times) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Object[] result = new Object[1];
        Continuation<String> export = new Continuation<String>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
                done.countDown();
            }
        };
        Ref.ObjectRef<File> desFile = new Ref.ObjectRef<>();
        desFile.element = output;
        new q_2().d(command, new FileExportCallback(export, desFile, time -> {
            times.add(time);
            return Unit.INSTANCE;
        }));
        assertTrue(done.await(60, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void accurateCutResumesWithTheOutputOfTheRange() throws Exception {
        File input = new File(tmp.getRoot(), "in.mp4");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=10:size=160x120:rate=25", "-f", "lavfi",
                "-i", "sine=duration=10", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-shortest", input.getPath());
        File output = new File(tmp.getRoot(), "video_maker_cut.mp4");
        List<String> times = new CopyOnWriteArrayList<>();

        Object result = cut("-ss 2500ms -to 7500ms -i \"" + input + "\" \"" + output + "\"", output, times);

        assertEquals(output.getAbsolutePath(), result);
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "default=nw=1:nk=1", output.getPath()));
        assertEquals(5.0, seconds, 0.2);
        // The progress handed on is ffmpeg's time= value, which processCut turns into a percentage.
        assertFalse(times.isEmpty());
        assertTrue(times.get(times.size() - 1), times.get(times.size() - 1).matches("\\d\\d:\\d\\d:\\d\\d\\.\\d\\d"));
    }

    @Test
    public void failedRunResumesWithAnEmptyPath() throws Exception {
        File output = new File(tmp.getRoot(), "out.mp4");

        Object result = cut("-i \"" + new File(tmp.getRoot(), "missing.mp4") + "\" \"" + output + "\"", output,
                new CopyOnWriteArrayList<>());

        assertEquals("", result);
        assertFalse(output.exists());
    }
}
