/*
 * Draws a horizontal slider whose track sits near the bottom of the view and, while the user
 * drags, a circle near the top showing the progress as a percentage of maxValue. Touch events go
 * through updateProgressFromTouch, which maps the finger's x to a value, reports it to the
 * listener and redraws. Lifting or cancelling the gesture reports the final value. onDraw turns
 * progress back into an x position using the same inset of the text radius at both ends, so the
 * drawn thumb lines up with the touch.
 */
package com.calmedor.videomaker.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calmedor.videomaker.R;

import unnamed.ActivityLauncher;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.LazyValue;
import unnamed.PropertyReference1Impl;
import unnamed.Reflection;
import unnamed.ResourceColors;
import unnamed.SeekBarWidthTextDimension;

public final class SeekBarWidthText extends View {

    public static final KProperty[] $$delegatedProperties;

    /**
     * Current value, expected in 0..maxValue; written by touches or setProgress and read by onDraw
     * as the fraction progress / maxValue.
     */
    public float progress;
    public float maxValue = 100f;
    /**
     * True from a down event until the matching up or cancel; onDraw draws the percentage bubble
     * only while it is set.
     */
    public boolean isDragging;
    public final Paint textPaint = new Paint();
    public Paint backgroundThumbPaint;
    public Paint backgroundProgressPaint;
    public SeekBarSlideshow.ProgressListener listener;

    /**
     * Radius of the percentage bubble, also used as the horizontal inset at both ends of the
     * track; read through getSizeRadiusText.
     */
    public final LazyValue sizeRadiusTextLazy = ActivityLauncher.lazy(new SeekBarWidthTextDimension(0, this));

    /**
     * Radius of the thumb circle; the track is drawn at the view height minus this value, read
     * through getSizeRadiusThumb.
     */
    public final LazyValue sizeRadiusThumbLazy = ActivityLauncher.lazy(new SeekBarWidthTextDimension(1, this));

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl sizeRadiusTextProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SeekBarWidthText.class), "sizeRadiusText", "getSizeRadiusText()F");
        Reflection.factory.property1(sizeRadiusTextProperty);
        properties[0] = sizeRadiusTextProperty;
        PropertyReference1Impl sizeRadiusThumbProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SeekBarWidthText.class), "sizeRadiusThumb", "getSizeRadiusThumb()F");
        Reflection.factory.property1(sizeRadiusThumbProperty);
        properties[1] = sizeRadiusThumbProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Clamps the touch x into [r, width - r], with r the text radius, then scales it linearly onto
     * 0..maxValue. With width 220, r 10 and maxValue 100, x 65 gives 100 * 55 / 200 = 27.5, while
     * x 5 clamps to 10, gives 0 and is raised to 1, so the listener never gets 0 from a touch.
     */
    public final void updateProgressFromTouch(MotionEvent event) {
        float progress = event.getX();
        SeekBarWidthText seekBarWidthText = this;
        if (progress <= getSizeRadiusText()) {
            progress = getSizeRadiusText();
        } else if (progress >= getWidth() - getSizeRadiusText()) {
            progress = getWidth() - getSizeRadiusText();
        }

        seekBarWidthText.progress = this.maxValue * (progress - getSizeRadiusText()) / (float)(getWidth() - 2 * getSizeRadiusText());
        if (seekBarWidthText.progress <= 0) {
            seekBarWidthText.progress = 1f;
        }

        final SeekBarSlideshow.ProgressListener listener = this.listener;
        if (listener != null) {
            listener.onProgressChanged(seekBarWidthText.progress);
        }

//      Update UI
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isEnabled()) return false;

        if (event == null) {
            return false;
        }

        // Masking with 255 keeps only the action code and drops the pointer index bits;
        // pointer-down and pointer-up codes then land in the default case.
        int actionCode = event.getAction() & 255;
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                updateProgressFromTouch(event);
                if (getParent() != null) {
                    // Keeps ancestors from intercepting the rest of the gesture, so a scrolling
                    // parent does not take over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgressFromTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;

//      Update UI
                invalidate();

//      If have some listeners , Listener onProgressFinish for detail.
                if (listener != null) {
                    // Reports the last value computed during the gesture; if the finger never
                    // moved, that is the value set on the down event.
                    listener.onProgressFinished(progress);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * maxValue divides progress in onDraw, so it should be nonzero; progress itself is not
     * rescaled here.
     */
    public final void setMaxValue(float value) {
        this.maxValue = value;
//      UpdateUI
        invalidate();
    }

    public final void setProgress(float value) {
        this.progress = value;
//        UpdateUI
        invalidate();
    }

    public final void setOnProgressChangeListener(SeekBarSlideshow.ProgressListener listener) {
        if (listener == null) {
            Intrinsics.throwParameterIsNullException("listener");
            throw null;
        }
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // backgroundProgressPaint is shared by the full track and the filled part, so its color is
        // set before each line: the base color for the whole track first, then the app color for
        // the part up to progress, drawn over it.
        this.backgroundProgressPaint.setColor(Color.parseColor("#BEBEBE"));
        if (canvas != null) {
            canvas.drawLine(getSizeRadiusText(), getHeight() - getSizeRadiusThumb(), (float)(getWidth() - getSizeRadiusText()), getHeight() - getSizeRadiusThumb(), this.backgroundProgressPaint);
        }
        this.backgroundProgressPaint.setColor(ResourceColors.getColor(this.getContext(), R.color.color_app_5));
        if (canvas != null) {
            // The filled line ends at r + (width - 2r) * progress / maxValue; with width 220, r 10
            // and progress 40 of 100 it ends at x 90, where the thumb is then centered.
            canvas.drawLine(getSizeRadiusText(), getHeight() - getSizeRadiusThumb(), getSizeRadiusText() + (getWidth() - 2 * getSizeRadiusText()) * (this.progress / this.maxValue), getHeight() - getSizeRadiusThumb(), this.backgroundProgressPaint);
        }


        float circleX = (getWidth() - getSizeRadiusText() * 2) * (this.progress / this.maxValue) + getSizeRadiusText();
        if (canvas != null) {
            canvas.drawCircle(circleX, getHeight() - getSizeRadiusThumb(), getSizeRadiusThumb(), this.backgroundThumbPaint);
        }
        if (isDragging) {
            circleX = (getWidth() - 2 * getSizeRadiusText()) * (this.progress / this.maxValue) + getSizeRadiusText();
            if (canvas != null) {
                canvas.drawCircle(circleX, getSizeRadiusText(), getSizeRadiusText(), this.backgroundThumbPaint);
            }
            // The label is progress / maxValue * 100 passed through roundToInt, so 40 of 100 shows
            // as 40.
            String text = String.valueOf(ActivityLauncher.roundToInt(this.progress / this.maxValue * 100));
            float textWidth = this.textPaint.measureText(text);
            Rect bounds = new Rect();
            this.textPaint.getTextBounds(text, 0, text.length(), bounds);
            int textHeight = bounds.height();
            if (canvas != null) {
                // The text paint is center-aligned, so circleX is the text's center; adding half
                // the text height to the bubble's center y puts the baseline so the digits sit
                // roughly in the middle of the circle.
                canvas.drawText(text, circleX, textHeight / 2.0F + getSizeRadiusText(), this.textPaint);
            }
        }
    }

    private final float getSizeRadiusText() {
        return  ((Number)this.sizeRadiusTextLazy.getValue()).floatValue();
    }

    private final float getSizeRadiusThumb() {
        return ((Number)this.sizeRadiusThumbLazy.getValue()).floatValue();
    }

    public SeekBarWidthText(Context context) {
        this(context, null, 0);
    }

    public SeekBarWidthText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarWidthText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Paint paintThumb = new Paint();
        paintThumb.setAntiAlias(true);
        paintThumb.setStyle(Paint.Style.FILL);
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        paintThumb.setColor(ResourceColors.getColor(context, R.color.color_app_5));
        this.backgroundThumbPaint = paintThumb;

        Paint paintProgressBackground = new Paint();
        paintProgressBackground.setAntiAlias(true);
        paintProgressBackground.setColor(Color.parseColor("#BEBEBE"));
        paintProgressBackground.setStrokeWidth(this.getResources().getDimension(R.dimen.seekbar_width_text_hight_background));
        paintProgressBackground.setStyle(Paint.Style.FILL);
        this.backgroundProgressPaint = paintProgressBackground;

//      Paint draw text
        Paint paintText = this.textPaint;
        paintText.setTextSize(this.getResources().getDimension(R.dimen.seek_bar_width_text_size));
        paintText.setColor(Color.BLACK);
        paintText.setAntiAlias(true);
        // Center alignment lets onDraw pass the bubble's center x straight to drawText.
        paintText.setTextAlign(Paint.Align.CENTER);
    }

}
