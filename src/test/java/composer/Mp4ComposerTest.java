package composer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Size;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The export pass of the effect video: stickers laid over the video in their time range. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Mp4ComposerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static byte[] run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out;
        try (InputStream in = p.getInputStream()) {
            out = in.readAllBytes();
        }
        assertEquals(0, p.waitFor());
        return out;
    }

    /** The red value of the centre pixel of the frame at the given second. */
    private static int redAt(File video, String second) throws Exception {
        byte[] rgb = run("ffmpeg", "-v", "error", "-ss", second, "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "pipe:1");
        return rgb[(32 * 64 + 32) * 3] & 0xff;
    }

    @Test
    public void stickerShowsOnlyInItsTimeRange() throws Exception {
        File input = tmp.newFile("in.mp4");
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=black:duration=2:size=64x64:rate=10",
                "-f", "lavfi", "-i", "sine=duration=2", "-shortest", input.getPath());
        File output = new File(tmp.getRoot(), "out.mp4");
        Context context = RuntimeEnvironment.getApplication();
        Bitmap sticker = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.RED);

        Mp4Composer composer = new Mp4Composer(context, input.getPath(), output.getPath());
        composer.outputResolution = new Size(64, 64);
        composer.stickerBitmaps.add(new OverlayBitmap(0, 1000, sticker));
        CountDownLatch done = new CountDownLatch(1);
        Exception[] failure = new Exception[1];
        composer.listener = new Mp4Composer.Listener() {
            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onCompleted() {
                done.countDown();
            }

            @Override
            public void onFailed(Exception exception) {
                failure[0] = exception;
                done.countDown();
            }
        };
        composer.executorService = Executors.newSingleThreadExecutor();
        composer.executorService.execute(new ComposerRunnable(composer));

        assertTrue(done.await(60, TimeUnit.SECONDS));
        assertEquals(null, failure[0]);
        double duration = Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries",
                "format=duration", "-of", "default=nw=1:nk=1", output.getPath()), StandardCharsets.UTF_8).trim());
        assertEquals(2.0, duration, 0.2);
        assertTrue(redAt(output, "0.5") > 200);
        assertTrue(redAt(output, "1.5") < 50);
    }
}
