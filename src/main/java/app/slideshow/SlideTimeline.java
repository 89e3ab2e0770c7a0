/*
 * Holds the slide list and maps playback time in milliseconds onto it. Each slide takes its image
 * duration followed by a fixed 1000 ms transition, except the last slide, which has no transition.
 * seekToTime stores the slide index for a given time in mCurrentIndex, and
 * notifyTransitionProgress reads that index to report how far the slide's transition has run.
 * buildFrameData takes an index and pairs that slide with its successor for rendering.
 * mTotalDuration is set from outside and is not derived from the slides.
 */
package app.slideshow;

import kotlin.Pair;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.calmedor.core.model.ItemFrameData;
import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.core.model.SlideDataItem;
import com.calmedor.core.transition.obj.GSTransition;

import kotlin.jvm.internal.Intrinsics;

import graphics.BitmapUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import video.filter.FilterItem;

/**
 * Quản lý timeline tổng thể cho tất cả các slide
 * Xử lý việc tính toán vị trí, thời gian và tiến trình transition
 */
public final class SlideTimeline {
    public final ArrayList<SlideDataItem> mSlides;
    /**
     * Fixed at 1000 ms by the constructor. Every slide except the last is followed by one
     * transition of this length in all the time arithmetic below.
     */
    public final int mTransitionDuration;
    public final ArrayList<ModelDataStickerInfo> mStickers;
    public SlideDataItem mCurrentSlide;
    public SlideDataItem mNextSlide;
    /**
     * Not computed from the slides; it is set through setTotalDuration or directly, so it can
     * differ from the last slide's end time.
     */
    public int mTotalDuration;
    /**
     * Set by seekToTime and reset; removeSlide leaves it unchanged.
     */
    public int mCurrentIndex;
    public int mTransitionWindow;
    /** The slide list under the names the editor's tools read it by. */
    public final ArrayList<SlideDataItem> slides;
    /**
     * slides and items are the same list object as mSlides, so a change made through any of the
     * three names is seen through all of them.
     */
    public final ArrayList<SlideDataItem> items;
    /** The id of the transition last chosen for all slides in the transition tool. */
    public int transitionId;

    public SlideTimeline() {
        mSlides = new ArrayList<>();
        slides = mSlides;
        items = mSlides;
        mTransitionDuration = 1000;
        mTransitionWindow = 100;
        mFrameCache = new LinkedHashMap<>();
        mStickers = new ArrayList<>();
    }

    /**
     * Sums image duration plus transition over all earlier slides. Index 0 and any index out of
     * range both return 0. With image durations of 3000 and 3000, slide 1 starts at 3000 + 1000 =
     * 4000.
     */
    public final int getSlideStartTime(int slideIndex) {
        int slideStartTime = 0;
        if (!(1 <= slideIndex && slideIndex <= getLastIndex())) {
            return 0;
        }
        for (int i = 0; i < slideIndex; i++) {
            slideStartTime += mSlides.get(i).getMImageDuration() + mTransitionDuration;
        }
        return slideStartTime;
    }

    // The last slide has no outgoing transition, so its end excludes the transition duration
    public final int getSlideEndTime(int slideIndex) {
        int imageDuration;
        // With the same two slides, slide 0 ends at 0 + 3000 + 1000 = 4000 and the last slide ends
        // at 4000 + 3000 = 7000. Any index out of range returns 0.
        if (0 <= slideIndex && slideIndex < getLastIndex()) {
            return getSlideStartTime(slideIndex) + mSlides.get(slideIndex).getMImageDuration() + mTransitionDuration;
        }
        if (slideIndex != getLastIndex()) {
            return 0;
        }
        imageDuration = getSlideStartTime(slideIndex) + mSlides.get(slideIndex).getMImageDuration();
        return imageDuration;
    }


    /** The length the export reports its progress against: mTotalDuration (a picked video's length). */
    public final int getDuration() {
        return mTotalDuration;
    }

    public final int getTotalDuration() {
        return mTotalDuration;
    }

    public final void setTotalDuration(int totalDuration) {
        mTotalDuration = totalDuration;
    }

    public final int getTransitionWindow() {
        return mTransitionWindow;
    }

    public final void setTransitionWindow(int transitionWindow) {
        mTransitionWindow = transitionWindow;
    }

    public final SlideDataItem getCurrentSlide() {
        return mCurrentSlide;
    }

    public final void setCurrentSlide(SlideDataItem slide) {
        mCurrentSlide = slide;
    }

    public final SlideDataItem getNextSlide() {
        return mNextSlide;
    }

    public final void setNextSlide(SlideDataItem slide) {
        mNextSlide = slide;
    }

    public final int getCurrentIndex() {
        return mCurrentIndex;
    }

    /** The label shown for a slide while it is encoded: its image path. */
    public final String getLabel(int slideIndex) {
        return getImagePath(slideIndex);
    }

    public final void removeSlide(int slideIndex) {
        if (0 <= slideIndex && slideIndex <= getLastIndex()) {
            mSlides.remove(slideIndex);
        }
    }

    public final int getLastIndex() {
        return getSlideCount() - 1;
    }

    public final int getSlideCount() {
        return mSlides.size();
    }

    // Moves the current index to the slide that contains the given time; returns true if it changed
    public final boolean seekToTime(int timeMs) {
        // Each slide's span ends at the running sum of image duration plus transition. The first
        // span that ends after timeMs gives the slide, and a time that falls exactly on a span's
        // end belongs to the next slide. With durations 3000 and 3000, time 2500 gives index 0
        // (sum 4000 > 2500), and time 4000 gives index 1 (the sum equals it).
        Iterator<SlideDataItem> it = mSlides.iterator();
        Pair<Integer, Integer> targetIndexAndProgress = null;
        int index = 0;
        int cumulativeDuration = 0;

        while (true) {
            if (!it.hasNext()) {
                // A time past the sum of all spans matches no slide and gives -1, so the current
                // index stays as it is.
                targetIndexAndProgress = new Pair<>(-1, 0);
                break;
            }

            Object next = it.next();
            int nextIndex = index + 1;

            if (index < 0) {
                com.google.gson.internal.b_2.t();
                throw null;
            }
            SlideDataItem slide = (SlideDataItem) next;
            cumulativeDuration += slide.getMImageDuration() + mTransitionDuration;

            if (cumulativeDuration > timeMs) {
                int progress = cumulativeDuration - timeMs;
                targetIndexAndProgress = new Pair<>(
                        index,
                        progress >= mTransitionDuration
                                ? 0
                                : mTransitionDuration - progress
                );
                break;
            }

            if (cumulativeDuration == timeMs) {
                targetIndexAndProgress = new Pair<>(nextIndex, 0);
                break;
            }

            index = nextIndex;
        }

        // A boundary after the last slide yields an index one past the end, so it is clamped before
        // the comparison. With two slides and time 7000, this gives index 1.
        int targetIndex = Math.min(((Number) targetIndexAndProgress.getFirst()).intValue(), getLastIndex());

        // Returning false for an unchanged or missing index means seekAndNotifyIndex calls back
        // only when the index really changes.
        if (!(targetIndex >= 0) || targetIndex == mCurrentIndex) {
            return false;
        }

        mCurrentIndex = targetIndex;
        return true;
    }

    /**
     * With an empty list only the index changes. With a single slide, mNextSlide keeps its old
     * value.
     */
    public final void reset() {
        mCurrentIndex = 0;
        if (!mSlides.isEmpty()) {
            mCurrentSlide = mSlides.get(0);
            if (mSlides.size() > 1) {
                mNextSlide = mSlides.get(1);
            }
        }
    }

    public final String getImagePath(int slideIndex) {
        return (0 <= slideIndex && slideIndex <= getLastIndex())
                ? mSlides.get(slideIndex).getPathImage()
                : "";
    }

    /**
     * slideIndexAtTime must lie between 0 and the last index, because it is passed to get without
     * a bounds check.
     */
    public final ItemFrameData buildFrameData(Context context, int slideIndexAtTime) {
        Intrinsics.checkNotNullParameter(context, "context");

        int slideCount = getSlideCount();

        // ----------- Case 0 slides -----------
        if (slideCount == 0) {
            // With no slides, the frame uses empty bitmaps, progress 1, a default transition and
            // no filter.
            Bitmap defaultBmp = BitmapUtils.emptyBitmap();
            return new ItemFrameData(
                    defaultBmp,
                    BitmapUtils.emptyBitmap(),
                    1.0f,
                    new GSTransition(),
                    FilterItem.NONE,
                    FilterItem.NONE,
                    1f,
                    1f
            );
        }

        float progress = 0.0f;
        boolean singleSlide = mSlides.size() == 1;

        // ----------- Case 1 slide -----------
        if (singleSlide) {
            // A single slide is paired with itself, and the frame returned below uses progress 1
            // and a default transition.
            mCurrentSlide = mSlides.get(0);
            mNextSlide = mSlides.get(0);
        } else {
            // ----------- Case >1 slide -----------
            int slideIndex = slideIndexAtTime;

            // The last slide has no successor, so the pair steps back to the previous slide and
            // the last one, at progress 1. With three slides and index 2, the pair is slides 1 and
            // 2 at progress 1; any other index gives progress 0.
            if (slideIndex == getLastIndex()) {
                progress = 1.0f;
                slideIndex--;
            }

            mCurrentSlide = mSlides.get(slideIndex);
            mNextSlide = mSlides.get(slideIndex + 1);
        }

        // ----------- Common logic for all >=1 slides cases -----------
        Bitmap fromBitmap = mCurrentSlide.getBitmap(context);
        Bitmap toBitmap = mNextSlide.getBitmap(context);

        // A slide whose bitmap is null is drawn as a 10 by 10 opaque black bitmap (-16777216 is
        // 0xFF000000), so rendering still gets a texture.
        if (fromBitmap == null) {
            fromBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(fromBitmap, "createBitmap(width, heig… Bitmap.Config.ARGB_8888)");
            new Canvas(fromBitmap).drawColor(-16777216);
        }
        if (toBitmap == null) {
            toBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(toBitmap, "createBitmap(width, heig… Bitmap.Config.ARGB_8888)");
            new Canvas(toBitmap).drawColor(-16777216);
        }

        if (singleSlide) {
            return new ItemFrameData(
                    fromBitmap,
                    toBitmap,
                    1.0f,
                    new GSTransition(),
                    FilterItem.NONE,
                    FilterItem.NONE,
                    1f,
                    1f
            );
        }

        GSTransition transition = mCurrentSlide.getMTransition();
        FilterItem currentFilter = findFilterByName(mCurrentSlide.getFilterName());
        // Throws if the slide's filter name, including a null name, matches no FilterItem
        // constant.
        Intrinsics.checkNotNull(currentFilter);
        FilterItem nextFilter = findFilterByName(mNextSlide.getFilterName());
        Intrinsics.checkNotNull(nextFilter);
        float fromIntensity = mCurrentSlide.getIntensity();
        float toIntensity = mNextSlide.getIntensity();

        return new ItemFrameData(
                fromBitmap,
                toBitmap,
                progress,
                transition,
                currentFilter,
                nextFilter,
                fromIntensity,
                toIntensity
        );
    }

    // Returns the filter whose enum name equals the given name, or null if there is none
    private static FilterItem findFilterByName(String name) {
        // The match is exact and case-sensitive against the constant's name, and a null name
        // matches nothing.
        for (FilterItem type : FilterItem.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public final LinkedHashMap mFrameCache;

    /**
     * The callback receives the new index only when seekToTime changed it.
     */
    public final void seekAndNotifyIndex(int timeMs, Function1<? super Integer, ?> onIndexChanged) {
        if (seekToTime(timeMs)) {
            onIndexChanged.invoke(mCurrentIndex);
        }
    }

    public final void notifyTransitionProgress(int timeMs, Function1<? super Float, ?> onProgress) {

        // The last slide has no transition, and an empty list gives a last index of -1, so both
        // cases return without calling back.
        if (!(0 <= mCurrentIndex && mCurrentIndex < getLastIndex())) {
            return;
        }

        int startTime = getSlideStartTime(mCurrentIndex);
        int endTime = getSlideEndTime(mCurrentIndex);
        int imageEndTime = startTime + mSlides.get(mCurrentIndex).getMImageDuration();

        float progress;

        // If the transition ends before the total duration, progress follows the time through it;
        // otherwise the callback always receives 1.
        if (endTime < mTotalDuration) {

            boolean inTransition =
                    imageEndTime <= timeMs && timeMs <= endTime;

            if (inTransition && mCurrentIndex < mSlides.size()) {

                // Linear over the fixed transition. With the image ending at 3000, time 3500 gives
                // (3500 - 3000) / 1000 = 0.5.
                progress = (timeMs - imageEndTime) / (float) mTransitionDuration;

            } else {

                int diff = timeMs - endTime;

                // A time 1 to 99 ms after the transition's end still reports 1, so the finish is
                // reported even if no call lands exactly on the end; any other time reports
                // nothing. With the end at 4000, time 4050 gives 1 and time 2000 gives nothing.
                boolean passedTransition =
                        1 <= diff && diff < 100;

                if (!passedTransition || mCurrentIndex >= mSlides.size()) {
                    return;
                }

                progress = 1f;
            }

        } else {

            progress = 1f;
        }

        onProgress.invoke(progress);
    }
}
