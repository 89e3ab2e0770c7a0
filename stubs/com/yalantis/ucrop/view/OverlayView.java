// Stand-in for uCrop's OverlayView (com.yalantis, not served here): dims the picture outside the
// crop frame and draws the frame and its grid over it. Free-style resizing of the frame is not
// offered: the frame keeps the chosen aspect ratio.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean freestyleCropEnabled;
    private int dimmedColor = 0x8c000000;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private int cropFrameColor = Color.WHITE;
    private int cropFrameStrokeWidth = 2;
    private boolean showCropGrid = true;
    private int cropGridRowCount = 2;
    private int cropGridColumnCount = 2;
    private int cropGridColor = Color.WHITE;
    private int cropGridCornerColor = Color.WHITE;
    private int cropGridStrokeWidth = 1;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the crop image view's frame. */
    void setCropFrame(RectF rect) {
        frame.set(rect);
        invalidate();
    }

    /**
     * Calling this changes nothing on screen in this stub, because the flag is read nowhere and
     * the view handles no touches. In uCrop, turning it on lets the user drag the frame's corners.
     */
    public void setFreestyleCropEnabled(boolean enabled) {
        freestyleCropEnabled = enabled;
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
    }

    public void setCircleDimmedLayer(boolean circle) {
        circleDimmedLayer = circle;
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
    }

    public void setCropFrameColor(int color) {
        cropFrameColor = color;
    }

    public void setCropFrameStrokeWidth(int width) {
        cropFrameStrokeWidth = width;
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
    }

    public void setCropGridRowCount(int count) {
        cropGridRowCount = count;
    }

    public void setCropGridColumnCount(int count) {
        cropGridColumnCount = count;
    }

    public void setCropGridColor(int color) {
        cropGridColor = color;
    }

    public void setCropGridCornerColor(int color) {
        cropGridCornerColor = color;
    }

    public void setCropGridStrokeWidth(int width) {
        cropGridStrokeWidth = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame.isEmpty()) {
            return;
        }
        canvas.save();
        Path hole = new Path();
        if (circleDimmedLayer) {
            hole.addOval(frame, Path.Direction.CW);
        } else {
            hole.addRect(frame, Path.Direction.CW);
        }
        canvas.clipPath(hole, Region.Op.DIFFERENCE);
        canvas.drawColor(dimmedColor);
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
        if (showCropGrid) {
            paint.setColor(cropGridColor);
            paint.setStrokeWidth(cropGridStrokeWidth);
            for (int i = 1; i <= cropGridRowCount; i++) {
                float y = frame.top + frame.height() * i / (cropGridRowCount + 1);
                canvas.drawLine(frame.left, y, frame.right, y, paint);
            }
            for (int i = 1; i <= cropGridColumnCount; i++) {
                float x = frame.left + frame.width() * i / (cropGridColumnCount + 1);
                canvas.drawLine(x, frame.top, x, frame.bottom, paint);
            }
        }
        if (showCropFrame) {
            paint.setColor(cropFrameColor);
            paint.setStrokeWidth(cropFrameStrokeWidth);
            canvas.drawRect(frame, paint);
            paint.setColor(cropGridCornerColor);
            paint.setStrokeWidth(cropFrameStrokeWidth * 3f);
            float corner = Math.min(frame.width(), frame.height()) / 8;
            canvas.drawLine(frame.left, frame.top, frame.left + corner, frame.top, paint);
            canvas.drawLine(frame.left, frame.top, frame.left, frame.top + corner, paint);
            canvas.drawLine(frame.right, frame.bottom, frame.right - corner, frame.bottom, paint);
            canvas.drawLine(frame.right, frame.bottom, frame.right, frame.bottom - corner, paint);
        }
    }
}
