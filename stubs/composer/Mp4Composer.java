// Stand-in for Mp4Composer (not served here): transcodes a video to an MP4 through the FFmpegKit
// stand-in (Debian's ffmpeg), at the output size and fill mode, with the sticker and effect bitmaps
// written to PNG files and laid over the frames by ffmpeg's overlay filter. The GL filter is a
// renderer and is not applied (filter.GlFilter is a plain stand-in).
package composer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.Statistics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import filter.GlFilter;

public class Mp4Composer {
    /** Frame rate at which an animated effect's frames follow one another. */
    private static final int EFFECT_FRAME_RATE = 30;
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * Mp4Composer's public Listener also has onCanceled and onCurrentWrittenVideoTime, and the
     * class has cancel(). This stub has neither, so a compose that has started can't be stopped.
     */
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }

    public final Context context;
    public final String srcPath;
    public final String destPath;
    public Size outputResolution;
    public FillMode fillMode = FillMode.PRESERVE_ASPECT_FIT;
    public GlFilter filter;
    public final List<OverlayBitmap> stickerBitmaps = new ArrayList<>();
    public final List<OverlayBitmap> effectBitmaps = new ArrayList<>();
    public int effectCount;
    public Listener listener;
    public ExecutorService executorService;

    public Mp4Composer(Context context, String srcPath, String destPath) {
        this.context = context;
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** Runs the whole transcode on the calling thread and reports to the listener. */
    void compose() {
        File workDir = new File(context.getCacheDir(), "composer_" + System.nanoTime());
        try {
            List<String> inputs = new ArrayList<>();
            StringBuilder graph = new StringBuilder();
            String base = "[0:v]";
            if (outputResolution != null) {
                int w = outputResolution.getWidth() / 2 * 2;
                int h = outputResolution.getHeight() / 2 * 2;
                graph.append(base).append(String.format(Locale.US,
                        "scale=%d:%d:force_original_aspect_ratio=decrease,pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1[base];", w, h, w, h));
                base = "[base]";
            }
            workDir.mkdirs();
            // The effects first, the stickers and texts over them, as the editor's preview lays them.
            // Frames of one animated effect run from index 0 to count - 1; a still effect is alone.
            int effect = -1;
            for (int i = 0; i < effectBitmaps.size(); i++) {
                OverlayBitmap overlay = effectBitmaps.get(i);
                if (overlay.start <= 0) {
                    effect++;
                }
                String name = "effect" + effect + (overlay.start < 0 ? "" : "_" + overlay.start);
                File png = writePng(workDir, name, overlay.bitmap);
                boolean lastOfEffect = i + 1 == effectBitmaps.size() || effectBitmaps.get(i + 1).start <= 0;
                if (!lastOfEffect) {
                    continue;
                }
                if (overlay.start < 0) {
                    // overlay repeats the last frame of an input that has ended
                    inputs.add("-i \"" + png + "\"");
                    base = overlay(graph, base, inputs.size(), "");
                } else {
                    inputs.add("-loop 1 -framerate " + EFFECT_FRAME_RATE + " -i \""
                            + new File(workDir, "effect" + effect + "_%d.png") + "\"");
                    base = overlay(graph, base, inputs.size(), ":shortest=1");
                }
            }
            int index = 0;
            for (OverlayBitmap overlay : stickerBitmaps) {
                if (overlay.bitmap == null) {
                    continue;
                }
                inputs.add("-i \"" + writePng(workDir, "sticker" + index, overlay.bitmap) + "\"");
                String enable = overlay.start < 0 ? "" : String.format(Locale.US, ":enable='between(t,%.3f,%.3f)'",
                        overlay.start / 1000.0, overlay.end / 1000.0);
                base = overlay(graph, base, inputs.size(), enable);
                index++;
            }
            StringBuilder command = new StringBuilder("-y -i \"" + srcPath + "\"");
            for (String input : inputs) {
                command.append(' ').append(input);
            }
            if (graph.length() > 0) {
                graph.setLength(graph.length() - 1);
                command.append(" -filter_complex \"").append(graph).append("\" -map \"").append(base).append('"');
            } else {
                command.append(" -map 0:v");
            }
            command.append(" -map 0:a? -c:a copy -pix_fmt yuv420p \"").append(destPath).append('"');
            run(command.toString());
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(e);
            }
        } finally {
            File[] files = workDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            workDir.delete();
        }
    }

    private static String overlay(StringBuilder graph, String base, int input, String options) {
        String out = "[v" + input + "]";
        graph.append(base).append('[').append(input).append(":v]overlay=0:0").append(options).append(out).append(';');
        return out;
    }

    private File writePng(File dir, String name, Bitmap bitmap) throws IOException {
        Bitmap frame = bitmap;
        if (outputResolution != null && (bitmap.getWidth() != outputResolution.getWidth()
                || bitmap.getHeight() != outputResolution.getHeight())) {
            frame = Bitmap.createScaledBitmap(bitmap, outputResolution.getWidth(), outputResolution.getHeight(), true);
        }
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void run(String command) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        double[] durationMs = {0};
        FFmpegSession session = FFmpegKit.executeAsync(command, s -> done.countDown(), (Log log) -> {
            Matcher m = DURATION.matcher(log.message);
            if (durationMs[0] == 0 && m.find()) {
                durationMs[0] = (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000.0
                        + Double.parseDouble(m.group(3)) * 1000.0;
            }
        }, (Statistics statistics) -> {
            if (listener != null && durationMs[0] > 0) {
                listener.onProgress(Math.min(1.0, statistics.time / durationMs[0]));
            }
        });
        done.await();
        if (session.getReturnCode() == null || session.getReturnCode().value != 0) {
            String logs = session.getAllLogsAsString();
            throw new IOException("ffmpeg failed (rc " + session.getReturnCode() + "): "
                    + logs.substring(Math.max(0, logs.length() - 2000)));
        }
        if (listener != null) {
            listener.onCompleted();
        }
    }
}
