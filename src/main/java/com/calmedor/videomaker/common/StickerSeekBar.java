/*
 * Values from 0 to absoluteMaxValue map onto x positions between the thumb radius r and width - r
 * by x = r + (width - 2r) * value / absoluteMaxValue, and the setters invert this as value =
 * absoluteMaxValue * (x - r) / (width - 2r). A down event picks the thumb near the touch and
 * stores it in pressedThumb; later move events pass the touch x to the matching setter, which
 * clamps it and keeps gap. onDraw shades the track outside the selected range, outlines the range,
 * draws both thumbs and, when highlightEnabled is set, a vertical cursor at touchValue.
 */
package com.calmedor.videomaker.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ActivityLauncher;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.LazyValue;
import unnamed.PropertyReference1Impl;
import unnamed.Reflection;
import unnamed.StickerSeekBarDimension;
import unnamed.StyleableAttrs;

/**
 * Widget that lets users select a minimum and maximum value on a given numerical range.
 */

public final class StickerSeekBar extends View {

    public float absoluteMaxValue = 100f;
    public int activePointerId;
    /**
     * Value at which the cursor line is drawn; it is only drawn and updated when highlightEnabled
     * is set.
     */
    public float touchValue;
    public boolean highlightEnabled;

    public float selectedMaxValue = 100.0f;
    public float selectedMinValue = 0.0f;
    /**
     * Smallest distance kept between selectedMinValue and selectedMaxValue while dragging;
     * setCurrentMinValue and setCurrentMaxValue do not apply it.
     */
    public float gap;
    public Paint linePaint;
    public Paint highlightPaint;
    public Paint thumbPaint;
    public Paint rangePaint;
    public boolean drawThumbs = true;

    /**
     * Thumb chosen on the last down event, or null if the touch was near neither.
     */
    public ThumbType pressedThumb;
    public int lineColor = Color.parseColor("#FF604D");

    /**
     * Thumb radius r, which also insets both ends of the track; read through getMRadiusThumb.
     */
    public final LazyValue radiusThumbLazy = ActivityLauncher.lazy(new StickerSeekBarDimension(0, this));

    /**
     * Stroke width of the outline and cursor, and twice the vertical inset of the outline; read
     * through getMTopOffset.
     */
    public final LazyValue topOffsetLazy = ActivityLauncher.lazy(new StickerSeekBarDimension(1, this));

    private final float getMRadiusThumb() {
        return ((Number)this.radiusThumbLazy.getValue()).floatValue();
    }

    private final float getMTopOffset() {
        return ((Number)this.topOffsetLazy.getValue()).floatValue();
    }

    /**
     * Converts the touch x with the inverse mapping and stores it as the cursor value, raising it
     * to selectedMinValue if it falls below. With width 220, r 10 and absoluteMaxValue 100, x 65
     * gives 100 * 55 / 200 = 27.5.
     */
    public final void updateValueFromTouch(MotionEvent event) {
        StickerSeekBar seekBar = this;
        float touchX = (event.getX() - getMRadiusThumb()) * this.absoluteMaxValue / (float)(getWidth() - 2 * getMRadiusThumb());
        this.touchValue = touchX;
        if (seekBar.touchValue < this.selectedMinValue) {
            seekBar.touchValue = this.selectedMinValue;
        }

        if (this.touchValue > this.selectedMaxValue) {
            this.touchValue = this.selectedMinValue;
        }

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
//      draw cursor
        if (highlightEnabled) {
            // Both ends of the cursor line share the same x, so it is a vertical line across the
            // full height.
            float cursorPosX = (getWidth() - 2 * getMRadiusThumb()) * (this.touchValue / this.absoluteMaxValue) + getMRadiusThumb();
            float startTime = (getWidth() - 2 * getMRadiusThumb()) * (this.touchValue / this.absoluteMaxValue) + getMRadiusThumb();
            float endTime = (float)getHeight();
            if (canvas != null) {
                canvas.drawLine(cursorPosX, 0.0F, startTime, endTime, this.highlightPaint);
            }
        }
//      draw range before startTime
        float startTime = getMRadiusThumb();
        // Shades from the left end of the track to the min thumb's x, over the full height.
        float endTime = (getWidth() - 2 * getMRadiusThumb()) * (this.selectedMinValue / this.absoluteMaxValue) + getMRadiusThumb();
        float selectedThumb = (float)getHeight();
        if (canvas != null) {
            canvas.drawRect(new RectF(startTime, 0.0F, endTime, selectedThumb), this.rangePaint);
        }
//        draw range after endTime
        startTime = (getWidth() - 2 * getMRadiusThumb()) * (this.selectedMaxValue / this.absoluteMaxValue) + getMRadiusThumb();
        // Shades from the max thumb's x to the right end of the track.
        endTime = (float)getWidth() - getMRadiusThumb();
        selectedThumb = (float)getHeight();
        if (canvas != null) {
            canvas.drawRect(new RectF(startTime, 0.0F, endTime, selectedThumb), this.rangePaint);
        }

//      Draw center range
        startTime = (getWidth() - 2 * getMRadiusThumb()) * (this.selectedMinValue / this.absoluteMaxValue) + getMRadiusThumb();
        // linePaint strokes with width topOffset centered on the rectangle's edges, so insetting
        // the rectangle by half that width makes the outline reach exactly the top and bottom of
        // the view.
        endTime = getMTopOffset() / 2.0F;
        selectedThumb = (getWidth() - 2 * getMRadiusThumb()) * (this.selectedMaxValue / this.absoluteMaxValue) + getMRadiusThumb();
        float rangeBottom = (float)this.getHeight() - getMTopOffset() / 2.0F;
        if (canvas != null) {
            canvas.drawRect(new RectF(startTime, endTime, selectedThumb, rangeBottom), this.linePaint);
        }

//      Draw thumbs
        if (this.drawThumbs) {
            if (canvas != null) {
                selectedThumb = (getWidth() - 2 * getMRadiusThumb()) * (this.selectedMinValue / this.absoluteMaxValue) + getMRadiusThumb();
                canvas.drawCircle(selectedThumb, (float)getHeight() / 2.0F, getMRadiusThumb(), this.thumbPaint);
            }
            if (canvas != null) {
                selectedThumb = (getWidth() - 2 * getMRadiusThumb()) * (this.selectedMaxValue / this.absoluteMaxValue) + getMRadiusThumb();
                canvas.drawCircle(selectedThumb, (float)getHeight() / 2.0F, getMRadiusThumb(), this.thumbPaint);
            }
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isEnabled()) return false;

        if (event == null) {
            return false;
        }

        // Only down and move change state here; up, cancel and every other action fall through to
        // return true.
        int action = event.getAction() & 255;
//      detect have thumb pressed
        if (MotionEvent.ACTION_DOWN == action) {
            this.activePointerId = event.getPointerId(event.getPointerCount() - 1);
            int pointerIndex = event.findPointerIndex(this.activePointerId);
            float x = event.getX(pointerIndex);

            boolean pressedMin = this.isNearThumb(x, this.selectedMinValue);
            boolean pressedMax = this.isNearThumb(x, this.selectedMaxValue);

            // When the touch is near both thumbs, the right half of the view picks the min thumb
            // and the left half the max thumb, so near the right end the thumb taken is one that
            // can still move left, and near the left end one that can still move right.
            if (pressedMin && pressedMax) {
                this.pressedThumb = (x / (float) (this.getWidth()) > 0.5F) ? ThumbType.MIN : ThumbType.MAX;
            } else {
                this.pressedThumb = pressedMin ? ThumbType.MIN : (pressedMax ? ThumbType.MAX : null);
            }
//          if not pressed
            if (this.pressedThumb == null && !highlightEnabled) {
                return super.onTouchEvent(event);
            }
            if (this.pressedThumb == null && highlightEnabled)
                updateValueFromTouch(event);

            if (this.getParent() != null) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (MotionEvent.ACTION_MOVE == action) {
            if (ThumbType.MIN == this.pressedThumb) {
                // The event x is already relative to this view's left edge.
                this.setNormalizedMinValue(event.getX());
            } else if (ThumbType.MAX == this.pressedThumb) {
                this.setNormalizedMaxValue(event.getX());
            }

            // While a thumb is dragged the cursor snaps to the min value; with no thumb held it
            // follows the finger.
            if (highlightEnabled && pressedThumb != null) {
                touchValue = selectedMinValue;
            } else  if (highlightEnabled && pressedThumb == null) {
                updateValueFromTouch(event);
            }

            Log.e("HNV2323", "min:" + selectedMinValue + "max:" + selectedMaxValue);
        }
        return true;
    }

    /**
     * Clamps x to [r, x of the max thumb], converts it to a value, then pulls the min down to
     * selectedMaxValue - gap if the two are closer than gap. With max 50 and gap 10, a touch
     * giving 45 stores 40.
     */
    private final void setNormalizedMinValue(float x) {
        float screenX = x;
        float minStartX = getMRadiusThumb() + (float)(getWidth() - 2 * getMRadiusThumb()) * (this.selectedMaxValue / this.absoluteMaxValue);
        if (screenX <= getMRadiusThumb()) {
            screenX = getMRadiusThumb();
        } else if (screenX >= minStartX) {
            screenX = minStartX;
        }

        float parsed = this.absoluteMaxValue * (screenX - getMRadiusThumb()) / (float)(getWidth() - 2 * getMRadiusThumb());

        this.selectedMinValue = parsed;
        if (selectedMaxValue - selectedMinValue < gap) {
            selectedMinValue = selectedMaxValue - gap;
        }
        invalidate();
    }

    /**
     * Clamps x to [x of the min thumb, width - r], converts it, then pushes the max up to
     * selectedMinValue + gap if needed. With min 30 and gap 10, a touch giving 35 stores 40.
     */
    private final void setNormalizedMaxValue(float x) {
        float screenX = x;
        float maxStartX = getMRadiusThumb() + (float)(getWidth() - 2 * getMRadiusThumb()) * (this.selectedMinValue / this.absoluteMaxValue);
        float maxEndX = getWidth() - 2 * getMRadiusThumb() + getMRadiusThumb();
        if (screenX >= maxEndX) {
            screenX = getMRadiusThumb() + (getWidth() - 2 * getMRadiusThumb());
        } else if (screenX <= maxStartX) {
            screenX = maxStartX;
        }

        float parsed = this.absoluteMaxValue * (screenX - getMRadiusThumb()) / (float)(getWidth() - 2 * getMRadiusThumb());

        this.selectedMaxValue = parsed;
        if ((selectedMaxValue - selectedMinValue) < gap) {
            selectedMaxValue = selectedMinValue + gap;
        }

        invalidate();
    }

    /**
     * Assigns directly with no clamping and no gap check, so the caller must keep the value within
     * 0..selectedMaxValue.
     */
    public final void setCurrentMinValue(float value) {
        selectedMinValue = value;
        invalidate();
    }

    public final void setCurrentMaxValue(float value) {
        selectedMaxValue = value;
        invalidate();
    }

    /**
     * Only stores the value; the view is not redrawn until something else invalidates it.
     */
    public final void setMaxValue(float value) {
        absoluteMaxValue = value;

    }

    /**
     * Caps the gap at the current absoluteMaxValue, so setMaxValue should come first; with a
     * maximum of 100, setGap(1000) stores 100.
     */
    public final void setGap(float value) {
        gap = value > absoluteMaxValue ? absoluteMaxValue : value;
    }

    public final void setOnValueChangeListener(OnValueChangeListener onChangeValueListener) {
        if (onChangeValueListener == null) {
            Intrinsics.throwParameterIsNullException("onChangeValueListener");
            throw null;
        }
    }

    /**
     * Computes the thumb's x with the forward mapping and tests whether the touch lies within 30
     * pixels of it on either side. With width 220, r 10 and max 100, a thumb at 50 sits at x 110,
     * so x 80 through 140 count as near.
     */
    public final boolean isNearThumb(float screenCoordinate, float thumbValue) {
        float thumbPos = (float)(this.getWidth() - 2 * this.getMRadiusThumb()) * (thumbValue / this.absoluteMaxValue) + this.getMRadiusThumb();

        return (Math.abs(screenCoordinate - thumbPos) <= 30);
    }

    private enum ThumbType {
        MIN, MAX
    }

    public interface OnValueChangeListener {
    }

    public StickerSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Theme attributes are read only when both context and theme exist; otherwise the defaults
        // below apply.
        TypedArray typedArray = (context != null && context.getTheme() != null) ? context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.StickerSeekBar, 0, 0) : null;
        // Attribute index 1 turns the cursor on, default false; index 0 gives the color shared by
        // the outline and thumbs.
        this.highlightEnabled = (typedArray != null) ? typedArray.getBoolean(1, false) : false;
        this.lineColor = (typedArray != null) ? typedArray.getColor(0, Color.parseColor("#FF604D")) : Color.parseColor("#FF604D");
        if (typedArray != null) {
            typedArray.recycle();
        }

        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        // The outline's stroke width matches the topOffset used to inset the rectangle in onDraw.
        linePaint.setStrokeWidth(this.getMTopOffset());
        linePaint.setColor(this.lineColor);
        this.linePaint = linePaint;

        Paint thumbPaint = new Paint();
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(this.lineColor);
        this.thumbPaint = thumbPaint;

        Paint rangePaint = new Paint();
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setAntiAlias(true);
        rangePaint.setColor(Color.parseColor("#80000000"));
        this.rangePaint = rangePaint;

        Paint highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeWidth(this.getMTopOffset());
        highlightPaint.setColor(Color.WHITE);
        this.highlightPaint = highlightPaint;
    }

    /**
     * Reflective references for mRadiusThumb and mTopOffset, in that order, set once in the static
     * block.
     */
    public static final KProperty[] PROPERTIES;

    static {
        KProperty[] $delegatedProperties = new KProperty[2];
        PropertyReference1Impl radiusThumbProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StickerSeekBar.class), "mRadiusThumb", "getMRadiusThumb()F");
        Reflection.factory.property1(radiusThumbProperty);
        $delegatedProperties[0] = radiusThumbProperty;
        PropertyReference1Impl topOffsetProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StickerSeekBar.class), "mTopOffset", "getMTopOffset()F");
        Reflection.factory.property1(topOffsetProperty);
        $delegatedProperties[1] = topOffsetProperty;
        PROPERTIES = $delegatedProperties;
    }
}
