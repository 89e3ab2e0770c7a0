// Stand-in for uCrop's TransformImageView (com.yalantis, not served here): an image view that
// loads a picture from a file and moves, scales and rotates it by a matrix, telling its listener.
// Members keep the names the callers use: h() loads the input and keeps the output path.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TransformImageView extends AppCompatImageView {
    public interface TransformImageListener {
        void onLoadComplete();

        /** The picture could not be loaded. */
        void c();

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Matrix currentMatrix = new Matrix();
    protected TransformImageListener transformListener;
    protected Bitmap bitmap;
    protected String outputPath;
    protected int maxBitmapSize;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformListener = listener;
    }

    /** The longest side a loaded picture keeps; 0 means the view's screen size. */
    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    /** Loads the picture at inputPath; the crop is later saved to outputPath. */
    public void h(String inputPath, String outputPath) {
        this.outputPath = outputPath;
        int max = maxBitmapSize > 0 ? maxBitmapSize
                : Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputPath, options);
        options.inSampleSize = 1;
        while (max > 0 && Math.max(options.outWidth, options.outHeight) / options.inSampleSize > max) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap loaded = BitmapFactory.decodeFile(inputPath, options);
        if (loaded == null) {
            if (transformListener != null) {
                transformListener.c();
            }
            return;
        }
        bitmap = loaded;
        setImageBitmap(loaded);
        onImageLaidOut();
        if (transformListener != null) {
            transformListener.onLoadComplete();
        }
    }

    /** Called when a picture is shown or the view's size changes. */
    protected void onImageLaidOut() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null) {
            onImageLaidOut();
        }
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        currentMatrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        float[] v = new float[9];
        currentMatrix.getValues(v);
        return (float) -Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    protected void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            currentMatrix.postScale(deltaScale, deltaScale, px, py);
            applyMatrix();
            if (transformListener != null) {
                transformListener.onScale(getCurrentScale());
            }
        }
    }

    protected void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            currentMatrix.postRotate(deltaAngle, px, py);
            applyMatrix();
            if (transformListener != null) {
                transformListener.onRotate(getCurrentAngle());
            }
        }
    }

    protected void postTranslate(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            currentMatrix.postTranslate(dx, dy);
            applyMatrix();
        }
    }

    protected void applyMatrix() {
        setImageMatrix(new Matrix(currentMatrix));
    }
}
