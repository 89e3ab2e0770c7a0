/*
 * Checks SlideTimeline's arithmetic for slide start and end times, seeking and removal,
 * TransitionUtils' mapping of ids to transition resources and of group ids to members, and
 * DataSave.computeSize for export dimensions. The timeline() helper builds slides with blank
 * paths, a default GSTransition and the given durations in milliseconds.
 */
package app.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Size;

import app.sticker2.TransitionUtils;

import com.calmedor.core.model.AspectRatio;
import com.calmedor.core.model.CanvasInfoItem;
import com.calmedor.core.model.EffectType;
import com.calmedor.core.model.SlideDataItem;
import com.calmedor.core.transition.obj.GSTransition;
import com.calmedor.videomaker.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The slideshow's timing, the transition chosen for an id and the export size of a ratio. */
@RunWith(RobolectricTestRunner.class)
public class SlideTimelineTest {

    /**
     * Each slide gets a default canvas and scale 1f; only the durations matter to the timing
     * assertions.
     */
    private static SlideTimeline timeline(int... durations) {
        SlideTimeline timeline = new SlideTimeline();
        for (int duration : durations) {
            timeline.slides.add(new SlideDataItem("", new GSTransition(), duration, new CanvasInfoItem(), "NONE", 1f));
        }
        return timeline;
    }

    @Test
    public void slidesFollowEachOtherWithOneTransitionBetweenTwo() {
        SlideTimeline timeline = timeline(3000, 2000);
        // Slide 0 lasts 3000 ms plus a 1000 ms transition, so slide 1 starts at 4000 and, as the
        // last slide, ends at 4000 + 2000 = 6000.
        assertEquals(4000, timeline.getSlideStartTime(1));
        // The last slide has no transition after it.
        assertEquals(6000, timeline.getSlideEndTime(timeline.getLastIndex()));
        // At 3500 the time is still within slide 0's span and seekToTime reports false; at 4000
        // slide 1 begins, becomes current and it reports true.
        assertFalse(timeline.seekToTime(3500));
        assertTrue(timeline.seekToTime(4000));
        assertEquals(1, timeline.getCurrentIndex());
        // After removing slide 0 only the 2000 ms slide is left, and with no transition after it,
        // it ends at 2000.
        timeline.removeSlide(0);
        assertEquals(2000, timeline.getSlideEndTime(timeline.getLastIndex()));
    }

    @Test
    public void aTransitionIdIsItsTypeCodeAndGroupsCycleOverTheSlides() {
        // Id 55 maps straight to the wipe-left resource and -1 to the none resource.
        GSTransition wipeLeft = TransitionUtils.transitionById(55);
        assertEquals(R.raw.wipe_left_transition, wipeLeft.resourceId);
        assertEquals(R.raw.none, TransitionUtils.transitionById(-1).resourceId);
        // Group id 101 expands to its member ids 54 to 57, while an ordinary id such as 47 is a
        // list of just itself.
        assertEquals(Arrays.asList(54, 55, 56, 57), TransitionUtils.transitionIdsOfGroup(101));
        assertEquals(Arrays.asList(47), TransitionUtils.transitionIdsOfGroup(47));
    }

    @Test
    public void theExportKeepsTheRatioAtTheQualitysWidth() {
        DataSave dataSave = new DataSave(RuntimeEnvironment.getApplication());
        // HD_720P fixes the width at 720, so 16:9 gives 720 * 9 / 16 = 405 high and 9:16 gives 720
        // * 16 / 9 = 1280 high.
        Size size = dataSave.computeSize(AspectRatio.RATIO_16_9, EffectType.HD_720P);
        assertEquals(720, size.getWidth());
        assertEquals(405, size.getHeight());
        assertEquals(1280, dataSave.computeSize(AspectRatio.RATIO_9_16, EffectType.HD_720P).getHeight());
    }
}
