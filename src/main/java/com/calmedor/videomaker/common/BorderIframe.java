/*
 * An ImageView that can draw a black outline over its image, either a circle centered in the view
 * or a rectangle along its bounds. setBorder stores whether to draw and which shape, then requests
 * a redraw; onDraw paints the image through super first and then the outline with borderPaint,
 * resetting the stroke width for the chosen shape each time. Nothing is outlined until setBorder
 * is called with true, since showBorder starts false.
 */
package com.calmedor.videomaker.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calmedor.videomaker.R;

import unnamed.Intrinsics;

public final class BorderIframe extends ImageView {
    
    public Path path = new Path();
    
    public Paint borderPaint = new Paint();
    
    public boolean showBorder;
    
    public BorderShape shape;
    public BorderIframe(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // STROKE draws only the outline, so the image underneath stays visible.
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(Color.parseColor("#000000"));
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.boder_image_height));
        // CIRCLE is the default shape, but it is drawn only once showBorder is set.
        BorderShape shapeBackground = BorderShape.CIRCLE;
        this.shape = shapeBackground;
    }

    public BorderIframe(Context context) {
        this(context, null, 0);
    }

    public BorderIframe(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }    
    
    public final Path getPath() {
        return this.path;
    }    
    
    public final void setPath(Path path) {
        if (path == null) {
            Intrinsics.throwParameterIsNullException("<set-?>");
            throw null;
        }
        this.path = path;
    }    
    
    public final Paint getBackgroundBorder() {
        return this.borderPaint;
    }    
    
    public final void setBackgroundBorder(Paint borderPaint) {
        if (borderPaint == null) {
            Intrinsics.throwParameterIsNullException("<set-?>");
            throw null;
        }
        this.borderPaint = borderPaint;
    }
    
    public final void setBorder(boolean show, BorderShape type) {
        if (type == null) {
            Intrinsics.throwParameterIsNullException("type");
            throw null;
        }
        this.showBorder = show;
        this.shape = type;
        // invalidate schedules onDraw so the new border state shows on the next frame.
        invalidate();
    }
    
    public static void setBorder$default(BorderIframe borderIframe, boolean show, BorderShape type, int mask) {
        // Fills in a defaulted type: when bit 2 of mask is set, type is ignored and RECT is used.
        // For example mask 2 gives RECT whatever type is passed, and mask 0 passes type through.
        borderIframe.setBorder(show, (mask & 2) != 0 ? BorderShape.RECT : type);
    }
    
    
    @Override
    @SuppressLint({"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if (this.showBorder) {
            if (this.shape == BorderShape.CIRCLE) {
                Paint paint = this.borderPaint;
                Context context = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // Stroke width is set on every draw because both shapes share one paint and the
                // rectangle branch uses a different dimension.
                paint.setStrokeWidth(context.getResources().getDimension(R.dimen.boder_image_height));
                if (canvas != null) {
                    float f = getWidth() / 2.0f;
                    float f2 = getHeight() / 2.0f;
                    Context context2 = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                    // Radius comes from the width only and subtracts the whole stroke width before
                    // halving, since a stroke is centered on its path: width 100 with stroke 4
                    // gives radius 48, so the outer edge reaches 50, the view's edge.
                    float dimension = (getWidth() - context2.getResources().getDimension(R.dimen.boder_image_height)) / 2.0f;
                    
                    canvas.drawCircle(f, f2, dimension, this.borderPaint);
                }
            } else {
                Paint paint2 = this.borderPaint;
                Context context3 = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                paint2.setStrokeWidth(context3.getResources().getDimension(R.dimen.boder_image_background));
                if (canvas != null) {
                    // The rectangle follows the view bounds; with the stroke centered on them,
                    // only its inner half falls inside the view.
                    canvas.drawRect(new RectF(0.0f, 0.0f, getWidth(), getHeight()), this.borderPaint);
                }
            }
        }
    }
    
    
    /**
     * Type of border
     * 
     */
    public enum  BorderShape {
            RECT,
            CIRCLE;
    }
}
