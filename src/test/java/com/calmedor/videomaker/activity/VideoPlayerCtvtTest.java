package com.calmedor.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calmedor.core.model.AppMediaItem;
import com.calmedor.videomaker.R;
import com.google.android.exoplayer2.Player;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** A result video plays in the player, whose buttons pause it and move its position. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerCtvtTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void playsTheResultVideoAndSeeksWithTheButtons() throws Exception {
        File video = new File(tmp.getRoot(), "clip_01.mp4");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=10:size=160x120:rate=25", "-pix_fmt", "yuv420p", video.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        // The extras the export screen's play button sends (My Studio sends the same item without the ad flag).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerCtvt.class)
                .putExtra("extra_video_preview", new AppMediaItem("clip_01", video.getPath(), 10000L, false, 0L, true))
                .putExtra("extra_show_ads_full", true);

        VideoPlayerCtvt activity = Robolectric.buildActivity(VideoPlayerCtvt.class, intent).setup().get();
        Player player = activity.getPlayer().videoPlayer.player;
        for (int i = 0; i < 100 && (player.getPlaybackState() != Player.STATE_READY || player.getCurrentPosition() == 0); i++) {
            idle(100);
        }
        assertEquals(String.valueOf(player.getPlayerError()), Player.STATE_READY, player.getPlaybackState());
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
