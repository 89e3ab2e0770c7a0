package com.calmedor.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.slideshow.DataSave;
import app.slideshow.SlideTimeline;
import app.sticker2.TransitionUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The export of the slides: an MP4 as long as the slides' durations and their transitions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideShowEncodingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, p.waitFor());
        return out.trim();
    }

    private SlideDataItem slide(String color, int duration) throws Exception {
        File image = new File(tmp.getRoot(), color + ".png");
        run("ffmpeg", "-f", "lavfi", "-i", "color=" + color + ":size=64x48", "-frames:v", "1", image.getPath());
        return new SlideDataItem(image.getPath(), TransitionUtils.transitionById(55), duration,
                new CanvasInfoItem(), "NONE", 1f);
    }

    @Test
    public void twoSlidesGiveAnMp4OfTheTimelinesLength() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SlideTimeline timeline = new SlideTimeline();
        timeline.slides.add(slide("red", 1000));
        timeline.slides.add(slide("blue", 1500));
        DataSave dataSave = new DataSave(context);
        dataSave.setVideoWidth(160);
        dataSave.setVideoHeight(90);
        SlideShowEncoding encoding = new SlideShowEncoding(timeline, dataSave);
        String[] result = new String[2];
        CountDownLatch done = new CountDownLatch(1);
        encoding.setOnProgressUpdate(new SlideShowEncoding.SlideEndCodingProgress() {
            @Override
            public void onSuccess(String path) {
                result[0] = path;
                done.countDown();
            }

            @Override
            public void updateProgress(int i) {
            }

            @Override
            public void onFailed(String mes) {
                result[1] = mes;
                done.countDown();
            }
        });
        encoding.startRecord(context);
        assertTrue(done.await(120, TimeUnit.SECONDS));
        assertNull(result[1]);
        assertNotNull(result[0]);
        String seconds = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "default=nw=1:nk=1", result[0]);
        // 1000 ms, the 1000 ms transition, then 1500 ms.
        assertEquals(3.5, Double.parseDouble(seconds), 0.1);
    }
}
