/*
 * Draws a horizontal track with a highlighted span between two thumb bitmaps, and lets the user
 * drag either thumb to pick a range from leftTimeMs to rightTimeMs inside totalTimeMs. onDraw maps
 * times to pixels through trackWidth and rebuilds each thumb's touch region. onTouchEvent
 * hit-tests those regions on press, turns horizontal finger movement into milliseconds, clamps the
 * result and redraws. The listener set by setChangeTimeRange receives the range on every move
 * step, once more on release after a drag, and after setDurationTime. Until the setters are
 * called, the bar shows its built-in default range.
 */
package com.calmedor.videomaker.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;

import com.calmedor.videomaker.R;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.functions.Function2;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

public final class DurationViewSeekBar extends View {
    public final Paint backgroundPaint;
    /**
     * Receives (leftTimeMs, rightTimeMs); null means changes are not reported.
     */
    public Function2<? super Long, ? super Long, Unit> changeTimeRangeListener;
    /**
     * Set by the first move of a grabbed thumb and checked on release, so a tap without movement
     * sends no final notification.
     */
    public boolean dragging;
    public boolean draggingLeft;
    public boolean draggingRight;
    /**
     * Raw screen X of the last handled event; it is updated after each move, so each move step
     * converts only the distance since the previous one.
     */
    public float lastTouchX;
    public final Bitmap leftThumbBitmap;
    public long leftTimeMs;
    /**
     * Rebuilt on every onDraw and hit-tested in view-local coordinates on ACTION_DOWN.
     */
    public final Region leftThumbRegion;
    /**
     * Smallest gap in milliseconds kept between the two thumbs while dragging.
     */
    public final int minDurationMs;
    public final Bitmap rightThumbBitmap;
    public long rightTimeMs;
    public final Region rightThumbRegion;
    public final Paint selectedPaint;
    /**
     * Pixel length that maps to totalTimeMs; it stays 0 until the first onDraw sets it.
     */
    public int trackWidth;
    public long totalTimeMs;
    public final int horizontalPadding;
    public final int thumbWidth;
    public final int thumbHeight;
    public float barHeight;

    public DurationViewSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.minDurationMs = 1000;
        int backgroundColor = ContextCompat.getColor(context, R.color.silver_sand);
        int selectedColor = ContextCompat.getColor(context, R.color.primaryColor);
        context.getResources().getDimension(R.dimen.dimen3);
        this.thumbWidth = (int) context.getResources().getDimension(R.dimen.dimen16);
        this.thumbHeight = (int) context.getResources().getDimension(R.dimen.dimen22);
        this.barHeight = context.getResources().getDimension(R.dimen.dimen3);
        // The padding equals one thumb width, so a thumb at either end still fits inside the view.
        this.horizontalPadding = this.thumbWidth;
        this.leftThumbRegion = new Region();
        this.rightThumbRegion = new Region();
        this.leftThumbBitmap = loadThumbBitmap(R.drawable.ic_left_thumb);
        this.rightThumbBitmap = loadThumbBitmap(R.drawable.ic_right_thumb);
        // Defaults: a 180000 ms (3 min) total with 60000 to 120000 ms selected, shown until
        // setupSeekBar supplies real values.
        this.totalTimeMs = 180000L;
        this.leftTimeMs = 60000L;
        this.rightTimeMs = 120000L;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        this.backgroundPaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(selectedColor);
        this.selectedPaint = paint2;
    }

    /**
     * Returns null when the drawable cannot be loaded or converted; onDraw then skips drawing that
     * thumb. The bitmap is sized to thumbWidth by thumbHeight.
     */
    public final Bitmap loadThumbBitmap(int i) {
        Bitmap bitmap;
        Drawable drawable = AppCompatResources.getDrawable(getContext(), i);
        if (drawable == null || (bitmap = AppUtils.drawableToBitmap(drawable, this.thumbWidth, this.thumbHeight)) == null) {
            return null;
        }
        return bitmap;
    }

    @Override // android.view.View
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. It chooses which thumb, if any, later moves will drag.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            this.lastTouchX = motionEvent.getRawX();
            boolean contains = this.leftThumbRegion.contains((int) motionEvent.getX(), (int) motionEvent.getY());
            boolean contains2 = this.rightThumbRegion.contains((int) motionEvent.getX(), (int) motionEvent.getY());
            // The regions overlap when the thumbs are close. If the left time is in the first half
            // of the total, the right thumb is taken, otherwise the left one, so the grabbed thumb
            // has room to move. Example with total 180000: left 30000 < 90000 gives the right
            // thumb.
            if (contains && contains2) {
                if (this.leftTimeMs < this.totalTimeMs / 2) {
                    contains = false;
                } else {
                    contains2 = false;
                }
            }
            // If neither region is hit, both flags stay false from the last release, and moves do
            // nothing.
            if (contains) {
                this.draggingLeft = true;
                this.draggingRight = false;
            } else if (contains2) {
                this.draggingRight = true;
                this.draggingLeft = false;
            }
        } else if (motionEvent != null && motionEvent.getAction() == 2) {
            if (this.draggingLeft) {
                this.dragging = true;
                float rawX = motionEvent.getRawX();
                long j = 0;
                // Converts the pixel delta to milliseconds. Example: total 180000, trackWidth 900
                // and a 10 px move give 10 * 180000 / 900 = 2000 ms, truncated toward zero by the
                // cast.
                long j2 = (long) (((rawX - this.lastTouchX) * ((float) this.totalTimeMs)) / this.trackWidth);
                long j3 = this.leftTimeMs + j2;
                // Stops the left thumb at 0, otherwise keeps it at least minDurationMs before the
                // right thumb. Example: right 5000 and a proposed 4500 become 4000.
                if (j3 < j) {
                    j3 = j;
                } else {
                    long rightTimeTmp = this.rightTimeMs;
                    int i = this.minDurationMs;
                    if (rightTimeTmp - j3 < i) {
                        j3 = rightTimeTmp - i;
                    }
                }
                this.leftTimeMs = j3;
                // Covers the case where rightTimeMs is under 1000, where the gap clamp above would
                // give a negative start; the start then stays at 0.
                if (j3 <= j) {
                    this.leftTimeMs = j;
                }
                Function2<? super Long, ? super Long, Unit> function2 = this.changeTimeRangeListener;
                if (function2 != null) {
                    function2.invoke(Long.valueOf(getLeftTimeMs()), Long.valueOf(getRightTimeMs()));
                }
                this.lastTouchX = rawX;
                invalidate();
            } else if (this.draggingRight) {
                this.dragging = true;
                float rawX2 = motionEvent.getRawX();
                long j4 = (long) (((rawX2 - this.lastTouchX) * ((float) this.totalTimeMs)) / this.trackWidth);
                long j5 = this.rightTimeMs + j4;
                long leftTimeTmp = this.leftTimeMs;
                // Stops the right thumb at the total, otherwise keeps it at least minDurationMs
                // after the left one. Example: left 100000 and a proposed 100400 become 101000.
                if (j5 > this.totalTimeMs) {
                    j5 = this.totalTimeMs;
                } else if (j5 - leftTimeTmp < this.minDurationMs) {
                    j5 = leftTimeTmp + this.minDurationMs;
                }
                this.rightTimeMs = j5;
                // Catches a gap-clamped end that passes the total. Example: left 179500 gives
                // 180500, which is cut back to 180000.
                if (j5 > this.totalTimeMs) {
                    this.rightTimeMs = this.totalTimeMs;
                }
                Function2<? super Long, ? super Long, Unit> function22 = this.changeTimeRangeListener;
                if (function22 != null) {
                    function22.invoke(Long.valueOf(getLeftTimeMs()), Long.valueOf(getRightTimeMs()));
                }
                this.lastTouchX = rawX2;
                invalidate();
            }
        } else if ((motionEvent != null && motionEvent.getAction() == 1) || (motionEvent != null && motionEvent.getAction() == 3)) {
            this.draggingLeft = false;
            this.draggingRight = false;
            if (this.dragging) {
                this.dragging = false;
                Function2<? super Long, ? super Long, Unit> function23 = this.changeTimeRangeListener;
                if (function23 != null) {
                    function23.invoke(Long.valueOf(getLeftTimeMs()), Long.valueOf(getRightTimeMs()));
                }
            }
        }
        // Returning true from ACTION_DOWN keeps the later move and up events of the gesture coming
        // to this view.
        return true;
    }

    public final Function2<Long, Long, Unit> getChangeTimeRange() {
        return (Function2<Long, Long, Unit>) this.changeTimeRangeListener;
    }

    public final long getLeftTimeMs() {
        return this.leftTimeMs;
    }

    public final long getRightTimeMs() {
        return this.rightTimeMs;
    }

    public final long getTotalTimeMs() {
        return this.totalTimeMs;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        // trackWidth is computed only while it is 0, so it keeps the first canvas width minus two
        // thumb widths.
        if (this.trackWidth == 0) {
            this.trackWidth = canvas.getWidth() - (this.thumbWidth * 2);
        }
        // The left bitmap's height sets the vertical layout of both thumbs; it is 0 when that
        // bitmap is missing.
        int thumbBitmapHeight = this.leftThumbBitmap != null ? this.leftThumbBitmap.getHeight() : 0;
        // Integer division happens before the float conversion: a height of 45 gives 22.
        float halfThumbHeight = thumbBitmapHeight / 2;
        // Full track, vertically centred on the thumbs drawn at the bottom of the view
        canvas.drawRect(this.horizontalPadding, getMeasuredHeight() - this.barHeight / 2 - halfThumbHeight, (float) getMeasuredWidth() - this.horizontalPadding, this.barHeight / 2 + getMeasuredHeight() - halfThumbHeight, this.backgroundPaint);
        // Example: thumbWidth and padding 48, trackWidth 900, total 180000. Left 60000 maps to 300
        // + 24 + 48 = 372, and right 120000 maps to 600 + 48 - 24 = 624.
        float leftX = (float) this.leftTimeMs * this.trackWidth / this.totalTimeMs + this.thumbWidth / 2 + this.horizontalPadding;
        float rightX = (float) this.rightTimeMs * this.trackWidth / this.totalTimeMs + this.horizontalPadding - this.thumbWidth / 2;
        float selectedTop = getMeasuredHeight() - thumbBitmapHeight / 2 - this.barHeight / 2;
        canvas.drawRect(leftX, selectedTop, rightX, selectedTop + this.barHeight, this.selectedPaint);
        // The left bitmap is drawn ending near the highlight's start, and the right bitmap starts
        // at rightX.
        float leftThumbX = leftX - this.horizontalPadding;
        // Thumbs are drawn flush with the bottom edge of the view.
        float thumbTop = (float) getMeasuredHeight() - thumbBitmapHeight;
        if (this.leftThumbBitmap != null) {
            canvas.drawBitmap(this.leftThumbBitmap, leftThumbX, thumbTop, (Paint) null);
        }
        // Touch regions are widened by 10px on each side
        this.leftThumbRegion.set(AppUtils.roundToInt(leftThumbX) - 10, AppUtils.roundToInt(thumbTop), ((int) (leftThumbX + this.thumbWidth)) + 10, getMeasuredHeight());
        if (this.rightThumbBitmap != null) {
            canvas.drawBitmap(this.rightThumbBitmap, rightX, thumbTop, (Paint) null);
        }
        this.rightThumbRegion.set(AppUtils.roundToInt(rightX) - 10, AppUtils.roundToInt(thumbTop), ((int) (rightX + this.thumbWidth)) + 10, getMeasuredHeight());
    }

    /**
     * Replaces any earlier listener; DurationOperatorView installs a TimeRangeCallback here.
     */
    public final void setChangeTimeRange(Function2<? super Long, ? super Long, Unit> function2) {
        this.changeTimeRangeListener = function2;
    }

    /**
     * i is the wanted length in ms. A length at or above the total selects the whole track.
     * Otherwise the end moves to left + i; if that passes the total, the range is pushed back to
     * end there. Example: total 180000, left 150000, i 60000 gives 120000 to 180000. The listener
     * is notified after the redraw request.
     */
    public final void setDurationTime(int i) {
        if (i >= this.totalTimeMs) {
            this.leftTimeMs = 0L;
            this.rightTimeMs = this.totalTimeMs;
        } else {
            long j = this.leftTimeMs;
            if (j + i > this.totalTimeMs) {
                this.rightTimeMs = this.totalTimeMs;
                this.leftTimeMs = this.totalTimeMs - i;
            } else {
                this.rightTimeMs = j + i;
            }
        }
        invalidate();
        Function2<? super Long, ? super Long, Unit> function2 = this.changeTimeRangeListener;
        if (function2 != null) {
            function2.invoke(Long.valueOf(getLeftTimeMs()), Long.valueOf(getRightTimeMs()));
        }
    }

    /**
     * Stores the value only, with no clamping, redraw or notification; callers invalidate
     * afterwards.
     */
    public final void setLeftTimeMs(long j) {
        this.leftTimeMs = j;
    }

    public final void setRightTimeMs(long j) {
        this.rightTimeMs = j;
    }

    public final void setTotalTimeMs(long j) {
        this.totalTimeMs = j;
    }
}
