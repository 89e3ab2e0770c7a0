package com.calmedor.videomaker.customview;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trim limits of the music range bar, dragged as a finger does. */
@RunWith(RobolectricTestRunner.class)
public class CutMusicSeekBarTest {
    private CutMusicSeekBar bar;
    private final long[] reported = new long[2];

    @Before
    public void setUp() {
        bar = new CutMusicSeekBar(RuntimeEnvironment.getApplication(), null);
        bar.layout(0, 0, 1000, 100);
        bar.setRange(2000L, 8000L, 10000L);
        bar.setChangeTimeRange((start, end) -> {
            reported[0] = start;
            reported[1] = end;
            return kotlin.Unit.INSTANCE;
        });
    }

    private void drag(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50f, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 50f, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 50f, 0));
    }

    @Test
    public void startStopsOneSecondBeforeTheEnd() {
        drag(0f, 1000f);
        assertEquals(7000L, reported[0]);
        assertEquals(8000L, reported[1]);
    }

    @Test
    public void endStaysInsideTheSongAndOneSecondAfterTheStart() {
        drag(1000f, 1000f);
        assertEquals(10000L, reported[1]);
        drag(1000f, 0f);
        assertEquals(2000L, reported[0]);
        assertEquals(3000L, reported[1]);
    }
}
