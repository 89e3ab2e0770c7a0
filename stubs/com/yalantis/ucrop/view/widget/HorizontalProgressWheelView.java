// Stand-in for uCrop's HorizontalProgressWheelView (com.yalantis, not served here): a strip of
// ticks dragged sideways. Its listener (named a_2 as the callers name it) hears c() when a drag
// starts, a(delta) with the pixels moved, and b() when it ends.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalProgressWheelView extends View {
    public interface a_2 {
        void a(float delta);

        void b();

        void c();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private a_2 scrollingListener;
    private int middleLineColor = Color.WHITE;
    private float lastX;
    private float totalScroll;

    public HorizontalProgressWheelView(Context context) {
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingListener(a_2 listener) {
        scrollingListener = listener;
    }

    public void setMiddleLineColor(int color) {
        middleLineColor = color;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // c() comes on every touch-down, so a plain tap also gets c() and then b(). uCrop's
            // wheel reports the start of a scroll only on the first move that changes the
            // position.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (scrollingListener != null) {
                    scrollingListener.c();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getX() - lastX;
                if (delta != 0) {
                    lastX = event.getX();
                    totalScroll -= delta;
                    invalidate();
                    if (scrollingListener != null) {
                        // Only the step goes to the listener. uCrop's onScroll also receives the
                        // total distance scrolled so far.
                        scrollingListener.a(-delta);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.b();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = Math.max(4f, getHeight() / 4f);
        float offset = totalScroll % spacing;
        paint.setStrokeWidth(spacing / 4);
        paint.setColor(Color.GRAY);
        for (float x = -offset; x < getWidth(); x += spacing) {
            canvas.drawLine(x, getHeight() / 4f, x, getHeight() * 3 / 4f, paint);
        }
        paint.setColor(middleLineColor);
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
    }
}
