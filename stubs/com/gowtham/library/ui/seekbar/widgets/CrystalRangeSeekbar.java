// Stand-in for the video trimmer library's CrystalRangeSeekbar (com.gowtham.library, not served
// here): a two-thumb range bar. Its members keep the names the callers use: B/F the lowest value,
// C/G the highest, D/H the start thumb, E/I the end thumb, K the least gap between the thumbs, all
// in the bar's units (the callers use 0 to 100); b() applies them. Dragging a thumb reports the
// thumbs' values, rounded to Long, to the change listener.
package com.gowtham.library.ui.seekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.callback.BiNumberConsumer;

public class CrystalRangeSeekbar extends View {
    public float B;
    public float C = 100f;
    public float D;
    public float E = 100f;
    public float F;
    public float G = 100f;
    public float H;
    public float I = 100f;
    public float K;

    private BiNumberConsumer changeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float start;
    private float end = 100f;
    /** 0 when no thumb is dragged, 1 for the start thumb, 2 for the end thumb. */
    private int dragged;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeSeekbarChangeListener(BiNumberConsumer listener) {
        changeListener = listener;
    }

    /** Takes the values set in the fields: keeps the thumbs inside the range and redraws. */
    public void b() {
        F = B;
        G = C;
        start = Math.max(B, Math.min(D, C));
        end = Math.max(start, Math.min(E, C));
        H = D = start;
        I = E = end;
        invalidate();
    }

    private void notifyChange() {
        if (changeListener != null) {
            changeListener.accept(Math.round((double) start), Math.round((double) end));
        }
    }

    private float radius() {
        return Math.max(1f, getHeight() / 4f);
    }

    private float toX(float value) {
        float r = radius();
        float span = C - B;
        return r + (span == 0 ? 0 : (value - B) / span) * (getWidth() - 2 * r);
    }

    private float toValue(float x) {
        float r = radius();
        float width = Math.max(1f, getWidth() - 2 * r);
        return B + Math.max(0f, Math.min(1f, (x - r) / width)) * (C - B);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = radius();
        paint.setStrokeWidth(r / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(toX(B), cy, toX(C), cy, paint);
        paint.setColor(Color.rgb(255, 140, 0));
        canvas.drawLine(toX(start), cy, toX(end), cy, paint);
        canvas.drawCircle(toX(start), cy, r, paint);
        canvas.drawCircle(toX(end), cy, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = Math.abs(value - start) <= Math.abs(value - end) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touched thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (dragged == 1) {
                    start = Math.max(B, Math.min(value, end - K));
                } else if (dragged == 2) {
                    end = Math.min(C, Math.max(value, start + K));
                }
                H = D = start;
                I = E = end;
                invalidate();
                notifyChange();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = 0;
                return true;
            default:
                return true;
        }
    }
}
