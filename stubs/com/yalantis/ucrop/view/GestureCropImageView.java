// Stand-in for uCrop's GestureCropImageView (com.yalantis, not served here): the crop image view
// moved by one finger, scaled by pinching and rotated by turning two fingers; on release the
// picture wraps the crop frame again. m() scales to an absolute scale about a point.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureCropImageView extends CropImageView {
    private boolean scaleEnabled = true;
    private boolean rotateEnabled = true;
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    private float lastAngle = Float.NaN;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scaleEnabled) {
                    f(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public void m(float scale, float px, float py) {
        if (scale <= getMaxScale()) {
            postScale(scale / getCurrentScale(), px, py);
        }
    }

    /**
     * Unlike uCrop's view, which also runs a GestureDetector so that a double tap zooms in a step
     * about the tapped point, this stub has no double-tap zoom: a tap passes through without
     * changing the scale.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        float x = 0;
        float y = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            x += event.getX(i) / event.getPointerCount();
            y += event.getY(i) / event.getPointerCount();
        }
        float angle = event.getPointerCount() > 1
                ? (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)))
                : Float.NaN;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                postTranslate(x - lastX, y - lastY);
                if (rotateEnabled && !Float.isNaN(angle) && !Float.isNaN(lastAngle)) {
                    postRotate(angle - lastAngle, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setImageToWrapCropBounds(true);
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        lastAngle = angle;
        return true;
    }
}
