/*
 * A horizontal seek bar for a video's duration: a background line, a selected line from the start
 * to the current position, and a filled circular thumb at that position. Touch down and move map
 * the finger's x onto 0..maxValue, redraw, and through the listener's activity pause playback,
 * update the shown seek position and take any current sticker out of edit mode. Release or cancel
 * seeks the activity's video player to the progress of its seekBar_progress view and reports the
 * seek as complete. Paints and thumb radius are held as lazy values read through three private
 * getters.
 */
package com.calmedor.videomaker.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calmedor.videomaker.activity.SlideShowActivity;

import unnamed.ActivityLauncher;
import unnamed.DurationSeekListener;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.LazyPropertyInitializer;
import unnamed.LazyValue;
import unnamed.MathUtils;
import unnamed.PropertyReference;
import unnamed.RadiusInitializer;
import unnamed.Reflections;
import unnamed.ViewIds;

public final class SeekBarDurationVideo extends View {
    /**
     * References for the three lazy values, built once in the static block and read by the private
     * getters at index 0, 1 and 2.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[3];
        PropertyReference selectedReference = new PropertyReference(Reflections.getOrCreateKotlinClass(SeekBarDurationVideo.class), "mBackgroundSelected",
                "getMBackgroundSelected()Landroid/graphics/Paint;");
        Reflections.factory.property1(selectedReference);
        properties[0] = selectedReference;
        PropertyReference colorReference = new PropertyReference(Reflections.getOrCreateKotlinClass(SeekBarDurationVideo.class), "mBackgroundColor",
                "getMBackgroundColor()Landroid/graphics/Paint;");
        Reflections.factory.property1(colorReference);
        properties[1] = colorReference;
        PropertyReference radiusReference = new PropertyReference(Reflections.getOrCreateKotlinClass(SeekBarDurationVideo.class), "mRadiusCircle", "getMRadiusCircle()F");
        Reflections.factory.property1(radiusReference);
        properties[2] = radiusReference;
        delegatedProperties = properties;
    }

    public SeekBarDurationVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final LazyValue selectedPaint = ActivityLauncher.lazy(new LazyPropertyInitializer(1, this));

    /**
     * The listener must not be null; as used here it must also be a DurationSeekListener, since
     * touch handling casts it to that type.
     */
    public final void setListener(OnProgressListener listener) {
        if (listener != null) {
            this.listener = listener;
        } else {
            Intrinsics.throwParameterIsNullException("listener");
            throw null;
        }
    }

    /**
     * Upper end of the range; progress runs from 0 at the left end of the track to maxValue at the
     * right.
     */
    public float maxValue = 100.0f;

    public final LazyValue colorPaint = ActivityLauncher.lazy(new LazyPropertyInitializer(0, this));

    /**
     * Thumb radius; it also insets both ends of the background track and bounds touch positions.
     */
    public final LazyValue radiusCircle = ActivityLauncher.lazy(new RadiusInitializer(this));

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas != null) {
            // Background track: a horizontal line at the vertical center, from one radius in from
            // the left to one radius in from the right.
            canvas.drawLine(getMRadiusCircle(), ((float) getHeight()) / 2.0f, ((float) getWidth()) - getMRadiusCircle(), ((float) getHeight()) / 2.0f, getMBackgroundColor());
        }
        // One paint serves the selected line and the thumb, so its style is switched to STROKE for
        // the line and back to FILL for the circle on every draw.
        getMBackgroundSelected().setStyle(Paint.Style.STROKE);
        if (canvas != null) {
            float mRadiusCircle = getMRadiusCircle();
            float height = ((float) getHeight()) / 2.0f;
            // Progress becomes a fraction of maxValue, for example 25 of 100 gives 0.25; the
            // line's end x is MathUtils.trackOffset of that fraction with the radius and width,
            // shifted right by one radius to match the track's start.
            float fraction = this.progress / this.maxValue;
            float width = (float) getWidth();
            canvas.drawLine(mRadiusCircle, height, MathUtils.trackOffset(2, getMRadiusCircle(), width, fraction) + mRadiusCircle, ((float) getHeight()) / 2.0f, getMBackgroundSelected());
        }
        getMBackgroundSelected().setStyle(Paint.Style.FILL);
        if (canvas != null) {
            float fraction2 = this.progress / this.maxValue;
            float width2 = (float) getWidth();
            // The thumb is centered on the same end x as the selected line, so it sits at the tip
            // of the filled part.
            canvas.drawCircle(MathUtils.trackOffset(2, getMRadiusCircle(), width2, fraction2) + getMRadiusCircle(), ((float) getHeight()) / 2.0f, getMRadiusCircle(), getMBackgroundSelected());
        }
    }

    private final Paint getMBackgroundSelected() {
        LazyValue lazyValue = this.selectedPaint;
        KProperty kProperty = delegatedProperties[0];
        return (Paint) lazyValue.getValue();
    }

    private final Paint getMBackgroundColor() {
        LazyValue lazyValue = this.colorPaint;
        KProperty kProperty = delegatedProperties[1];
        return (Paint) lazyValue.getValue();
    }

    private final float getMRadiusCircle() {
        LazyValue lazyValue = this.radiusCircle;
        KProperty kProperty = delegatedProperties[2];
        return ((Number) lazyValue.getValue()).floatValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            if (event == null) {
                return false;
            }
            // Masking with 0xff leaves the action code without the pointer index: 0 is down, 1 up,
            // 2 move, 3 cancel.
            switch (event.getAction() & 0xff) {
                case 0:
                    updateProgressFromTouch(event);
                    if (getParent() != null) {
                        // Stops a scrolling parent from taking over the gesture once the drag has
                        // started here.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    break;
                case 1:
                case 3:
                    OnProgressListener onProgressListener = this.listener;
                    if (onProgressListener == null) {
                        break;
                    }
                    DurationSeekListener seekListener = (DurationSeekListener) onProgressListener;
                    // The position comes from the activity's seekBar_progress view, truncated to a
                    // long, so 25.7 becomes 25.
                    long position = (long) ((SeekBarDurationVideo) seekListener.activity.getCachedView(ViewIds.seekBar_progress)).getProgress();
                    SlideShowActivity.getVideoPlayer(seekListener.activity).seekTo(position);
                    SlideShowActivity.onSeekCompleted(seekListener.activity);
                    break;
                case 2:
                    updateProgressFromTouch(event);
                    break;
                default:
                    // Every action is consumed while enabled, so the view keeps receiving the rest
                    // of the gesture.
                    return true;
            }
            return true;
        }
        // A disabled bar returns false, so the touch passes on to other handlers.
        return false;
    }

    public final void setMaxValue(float maxValue) {
        // Takes effect on the next draw or touch; it neither redraws nor rescales the current
        // progress.
        this.maxValue = maxValue;
    }

    public final void setProgress(float value) {
        // Sets progress without clamping it to 0..maxValue and without notifying the listener;
        // only a redraw is requested.
        this.progress = value;
        invalidate();
    }

    public SeekBarDurationVideo(Context context) {
        this(context, null, 0);
    }

    public final void updateProgressFromTouch(MotionEvent event) {
        // The event x is already relative to this view's left edge.
        float x = event.getX();
        // x is clamped to the track and mapped linearly onto 0..maxValue. With width 200, radius
        // 10 and maxValue 100, x 55 gives (55 - 10) * 100 / 180 = 25, x 5 clamps to 10 and gives
        // 0, and x 195 clamps to 190 and gives 100. The view must be wider than two radii for the
        // divisor to be positive.
        if (x <= getMRadiusCircle()) {
            x = getMRadiusCircle();
        } else {
            if (x >= ((float) getWidth()) - getMRadiusCircle()) {
                x = ((float) getWidth()) - getMRadiusCircle();
            }
        }
        this.progress = ((x - getMRadiusCircle()) * this.maxValue) / (((float) getWidth()) - (getMRadiusCircle() * 2.0f));
        // With a listener set, the video is paused, the shown seek position follows the new
        // progress as a long, and any sticker being edited leaves edit mode; the player itself is
        // seeked only on release.
        OnProgressListener onProgressListener = this.listener;
        if (onProgressListener != null) {
            DurationSeekListener seekListener = (DurationSeekListener) onProgressListener;
            seekListener.activity.pauseVideo();
            SlideShowActivity.updateSeekPosition(seekListener.activity, (long) this.progress);
            StickerView stickerView = seekListener.activity.getCurrentSticker();
            if (stickerView != null) {
                stickerView.setInEdit(false);
            }
        }
        invalidate();
    }

    public SeekBarDurationVideo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Has no methods; the touch code here treats any listener as a DurationSeekListener.
     */
    public interface OnProgressListener {

    }

    /**
     * Current value on the 0..maxValue scale, written by touches and setProgress and read by
     * onDraw.
     */
    public float progress;

    public OnProgressListener listener;

}
