package com.calmedor.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.viewmodel.MyStudioTest;
import com.google.android.exoplayer2.Player;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import app.network.check.StoragePaths;

/** A saved video opened from My Studio plays in the player, whose buttons pause it and move its position. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerCtvtTest {

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void playsTheSavedVideoAndSeeksWithTheButtons() throws Exception {
        Robolectric.setupContentProvider(MyStudioTest.SavedFilesStore.class, "media");
        new File(StoragePaths.rootDir).mkdirs();
        File video = new File(StoragePaths.rootDir, "clip_01.mp4");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=10:size=160x120:rate=25", "-pix_fmt", "yuv420p", video.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        CtvtMyStudio studio = Robolectric.buildActivity(CtvtMyStudio.class).setup().get();
        RecyclerView list = studio.findViewById(R.id.rvStudio);
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            idle(50);
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(studio).getNextStartedActivity();

        VideoPlayerCtvt activity = Robolectric.buildActivity(VideoPlayerCtvt.class, intent).setup().get();
        idle(1000);
        Player player = activity.getPlayer().videoPlayer.player;
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertEquals(10000L, player.getDuration());
        assertTrue(player.getCurrentPosition() > 0);
        assertEquals("clip_01", ((TextView) activity.findViewById(R.id.tvTitleVideo)).getText().toString());
        assertTrue(activity.findViewById(R.id.btnPlayPause).isSelected());

        activity.findViewById(R.id.btnPlayPause).performClick();
        assertFalse(activity.findViewById(R.id.btnPlayPause).isSelected());
        assertFalse(player.getPlayWhenReady());
        idle(200);
        long paused = player.getCurrentPosition();
        activity.findViewById(R.id.btnFastForward).performClick();
        idle(200);
        assertEquals(paused + 5000, player.getCurrentPosition());
        assertEquals(paused + 5000, (long) activity.getPlayer().position.getValue());
        activity.findViewById(R.id.btnSlowForward).performClick();
        idle(200);
        assertEquals(paused, player.getCurrentPosition());
        activity.findViewById(R.id.btnSlowForward).performClick();
        idle(200);
        assertEquals(0L, player.getCurrentPosition());
    }
}
