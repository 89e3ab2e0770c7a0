// Stand-in for uCrop's CropImageView (com.yalantis, not served here): keeps a crop frame of the
// chosen aspect ratio centred in the view (O), keeps the picture covering it, and saves the part
// of the picture inside the frame. Members keep the names the callers use: l() rotates by an
// angle, f() scales by a factor, j() stops the wrap animation (wrapping is immediate here).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.io.FileOutputStream;
import java.io.OutputStream;

import app.listener.ProgressListener;

public class CropImageView extends TransformImageView {
    /** The crop frame, in view coordinates. */
    public final RectF O = new RectF();
    private float targetAspectRatio = 1f;
    private float maxScaleMultiplier = 10f;
    private float minScale = 1f;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    /** Called when the crop frame moves, so that an overlay can follow it. */
    Runnable cropFrameListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio > 0 ? targetAspectRatio : 1f;
        if (bitmap != null) {
            onImageLaidOut();
        }
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(int duration) {
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return minScale * maxScaleMultiplier;
    }

    /** Lays the frame out at the target ratio and fits the picture to cover it, unrotated. */
    @Override
    protected void onImageLaidOut() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0 || bitmap == null) {
            return;
        }
        float frameW = w;
        float frameH = w / targetAspectRatio;
        if (frameH > h) {
            frameH = h;
            frameW = h * targetAspectRatio;
        }
        float left = getPaddingLeft() + (w - frameW) / 2;
        float top = getPaddingTop() + (h - frameH) / 2;
        O.set(left, top, left + frameW, top + frameH);
        minScale = Math.max(frameW / bitmap.getWidth(), frameH / bitmap.getHeight());
        currentMatrix.reset();
        currentMatrix.postScale(minScale, minScale);
        currentMatrix.postTranslate(O.centerX() - bitmap.getWidth() * minScale / 2,
                O.centerY() - bitmap.getHeight() * minScale / 2);
        applyMatrix();
        if (cropFrameListener != null) {
            cropFrameListener.run();
        }
        if (transformListener != null) {
            transformListener.onScale(getCurrentScale());
            transformListener.onRotate(getCurrentAngle());
        }
    }

    /** Rotates the picture about the frame's centre. */
    public void l(float deltaAngle) {
        postRotate(deltaAngle, O.centerX(), O.centerY());
    }

    /** Scales the picture by deltaScale about (px, py) while the scale stays within its bounds. */
    public void f(float deltaScale, float px, float py) {
        float scale = getCurrentScale() * deltaScale;
        if (deltaScale > 1 ? scale <= getMaxScale() : scale >= getMinScale()) {
            postScale(deltaScale, px, py);
        }
    }

    public void j() {
    }

    /** The frame's corners in picture coordinates, as their bounding box. */
    private RectF frameInImage() {
        Matrix inverse = new Matrix();
        currentMatrix.invert(inverse);
        float[] corners = {O.left, O.top, O.right, O.top, O.right, O.bottom, O.left, O.bottom};
        inverse.mapPoints(corners);
        RectF box = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < corners.length; i += 2) {
            box.union(corners[i], corners[i + 1]);
        }
        return box;
    }

    /** Scales and moves the picture as little as needed for it to cover the whole frame. */
    public void setImageToWrapCropBounds(boolean animate) {
        if (bitmap == null || O.isEmpty()) {
            return;
        }
        RectF box = frameInImage();
        float grow = Math.max(box.width() / bitmap.getWidth(), box.height() / bitmap.getHeight());
        if (grow > 1) {
            postScale(grow, O.centerX(), O.centerY());
            box = frameInImage();
        }
        float dx = box.left < 0 ? box.left : Math.max(0, box.right - bitmap.getWidth());
        float dy = box.top < 0 ? box.top : Math.max(0, box.bottom - bitmap.getHeight());
        float[] shift = {dx, dy};
        currentMatrix.mapVectors(shift);
        postTranslate(shift[0], shift[1]);
    }

    /**
     * Writes the part of the picture inside the frame to the output path given to h(), at the
     * picture's resolution (within the maximum result size), and tells the callback its path,
     * offset and size.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, ProgressListener callback) {
        try {
            setImageToWrapCropBounds(false);
            RectF box = frameInImage();
            float scale = getCurrentScale();
            float factor = 1f / scale;
            int width = Math.round(O.width() * factor);
            int height = Math.round(O.height() * factor);
            if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0
                    && (width > maxResultImageSizeX || height > maxResultImageSizeY)) {
                factor *= Math.min((float) maxResultImageSizeX / width, (float) maxResultImageSizeY / height);
                width = Math.round(O.width() * factor);
                height = Math.round(O.height() * factor);
            }
            Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
            Matrix draw = new Matrix(currentMatrix);
            draw.postTranslate(-O.left, -O.top);
            draw.postScale(factor, factor);
            new Canvas(result).drawBitmap(bitmap, draw, new Paint(Paint.FILTER_BITMAP_FLAG));
            try (OutputStream out = new FileOutputStream(outputPath)) {
                result.compress(format, quality, out);
            }
            callback.onProgress(outputPath, Math.round(box.left), Math.round(box.top), width, height);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
