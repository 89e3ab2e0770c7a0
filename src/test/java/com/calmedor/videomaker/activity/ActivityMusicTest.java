/*
 * Drives the music picker end to end under Robolectric. A fake MediaStore provider supplies two
 * audio rows, and the media player shadow is given the song's length so it can play it. The test
 * then switches to the device tab, polls until the list fills, taps the one song shown and drags
 * both ends of the trim bar. Finally it applies and reads the result intent: the song's path and a
 * start and end in milliseconds that are fractions of its 185000 ms length.
 */
package com.calmedor.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.core.model.MusicItemData;
import com.calmedor.videomaker.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

/** The music picker as the editors open it, on Online: a tap on Memory shows the device's songs. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMusicTest {

    /** The MediaStore's audio table as the device holds it: a song and a beep under three seconds. */
    public static class AudioProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        /**
         * Each row's values are positional, so the picker's query must ask for exactly five
         * columns in the order these values fill them; MatrixCursor rejects a row whose length
         * differs from the projection.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The name carries spaces on both sides; the test later expects it trimmed on screen.
            // 185000 ms matches the length given to the media player shadow below.
            cursor.addRow(new Object[]{" Long Song.mp3 ", "Artist", "/music/long.mp3", 1L, 185000L});
            cursor.addRow(new Object[]{"Beep.mp3", "Artist", "/music/beep.mp3", 2L, 1200L});
            return cursor;
        }

        /**
         * Only query is used here; the other operations answer with nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Each 50 ms round sleeps for real and then advances the main looper by the same time, so
     * background work can post results that the looper then runs. ms is counted in whole rounds:
     * idle(200) is four of them.
     */
    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * One gesture: the down, the move and the up share the down time t and the height 10 px, 10 ms
     * apart. The bar therefore sees a single drag from fromX to toX.
     */
    private static void drag(View bar, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 10f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 10f, 0));
    }

    @Test
    public void picksADeviceSongAndReturnsItWithItsTrimRange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Queries on the MediaStore authority now reach AudioProvider instead of an empty store.
        Robolectric.setupContentProvider(AudioProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // MediaInfo takes the duration and a preparation delay; 0 lets the song prepare at once
        // when tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("/music/long.mp3")),
                new ShadowMediaPlayer.MediaInfo(185000, 0));
        Bundle bundle = new Bundle();
        // No earlier choice is passed in, so the screen starts with no song selected.
        bundle.putParcelable("extra_music", null);
        Intent intent = new Intent(app, ActivityMusic.class).putExtra("type", 1).putExtra("key_bundle", bundle);
        ActivityMusic activity = Robolectric.buildActivity(ActivityMusic.class, intent).setup().get();
        activity.findViewById(R.id.btnMemory).performClick();

        RecyclerView list = activity.findViewById(R.id.musicRV);
        // Up to 100 rounds of about 50 ms. The view is looked up again each time because it may be
        // null until the device tab has shown it.
        for (int i = 0; i < 100 && (list == null || list.getChildCount() == 0); i++) {
            idle(50);
            list = activity.findViewById(R.id.musicRV);
        }
        assertTrue(list.isShown());
        // The beep under three seconds is left out.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // Gives the player time to prepare and the playing bar time to appear.
        idle(200);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.groupPlaying).getVisibility());
        assertEquals("Long Song.mp3", ((TextView) activity.findViewById(R.id.tvNameMusic)).getText().toString());
        assertTrue(activity.findViewById(R.id.imgPlayPauseBottom).isSelected());

        View bar = activity.findViewById(R.id.musicSeekBar);
        // The track runs between the thumbs' widths; the start goes to its middle, the end to three quarters.
        float thumb = activity.getResources().getDimension(R.dimen.dimen16);
        // Worked example: the track runs from thumb to width minus thumb, and its middle is thumb
        // + (width - 2·thumb)/2 = width/2. Dragging the start there gives half of 185000, that is
        // 92500 ms.
        drag(bar, 0f, bar.getWidth() / 2f);
        // The end thumb starts at the right edge and stops three quarters along the track: 0.75 ×
        // 185000 = 138750 ms, the value checked below.
        drag(bar, bar.getWidth(), thumb + (bar.getWidth() - 2 * thumb) * 3 / 4);
        // Moves the clock on before Apply, as the tests do before their taps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.findViewById(R.id.btnApply).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MusicItemData song = shadowOf(activity).getResultIntent().getParcelableExtra("extra_music");
        assertEquals("/music/long.mp3", song.getPath());
        assertEquals(92500, song.getAudioStartTime(), 1);
        assertEquals(138750, song.getAudioEndTime(), 1);
    }
}
