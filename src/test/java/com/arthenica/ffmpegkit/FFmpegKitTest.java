package com.arthenica.ffmpegkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The FFmpeg runner that the cut, speed and audio jobs go through, on Debian's ffmpeg. */
public class FFmpegKitTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, p.waitFor());
        return out.trim();
    }

    @Test
    public void cutRunsAsyncAndReportsProgressAndSuccess() throws Exception {
        File dir = tmp.newFolder("with space");
        File input = new File(dir, "in.mp4");
        run("ffmpeg", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x64:rate=10", "-f", "lavfi",
                "-i", "sine=duration=2", "-shortest", input.getPath());
        File output = new File(dir, "cut.mp4");
        List<Log> logs = new CopyOnWriteArrayList<>();
        List<Statistics> statistics = new CopyOnWriteArrayList<>();
        FFmpegSession[] done = new FFmpegSession[1];
        CountDownLatch latch = new CountDownLatch(1);

        FFmpegKit.executeAsync("-ss 500ms -to 1500ms  -i \"" + input + "\" \"" + output + "\"",
                session -> { done[0] = session; latch.countDown(); }, logs::add, statistics::add);

        assertTrue(latch.await(60, TimeUnit.SECONDS));
        assertEquals(0, done[0].getReturnCode().value);
        assertEquals(SessionState.COMPLETED, done[0].getState());
        assertTrue(logs.stream().anyMatch(l -> l.message.contains("time=")));
        assertTrue(statistics.get(statistics.size() - 1).time > 500);
        double duration = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", output.getPath()));
        assertEquals(1.0, duration, 0.15);
    }

    @Test
    public void cancelStopsTheRunWithCode255() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch latch = new CountDownLatch(1);
        FFmpegSession[] done = new FFmpegSession[1];

        FFmpegKit.executeAsync("-re -f lavfi -i testsrc=duration=60:size=64x64:rate=10 -f null -",
                session -> { done[0] = session; latch.countDown(); }, null, s -> started.countDown());
        assertTrue(started.await(30, TimeUnit.SECONDS));
        FFmpegKitConfig.nativeFFmpegCancel(0L);

        assertTrue(latch.await(20, TimeUnit.SECONDS));
        assertEquals(255, done[0].getReturnCode().value);
    }
}
