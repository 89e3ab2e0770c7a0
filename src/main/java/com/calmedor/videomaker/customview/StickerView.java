/*
 * Shows one bitmap sticker placed by a Matrix and lets the user drag, scale, rotate, flip or
 * delete it with touch. onDraw maps the bitmap's four corners through the matrix. It draws the
 * frame and corner handles and stores the hit regions that onTouchEvent tests on the next press,
 * so hit testing always follows the last frame drawn. Move events post translate, scale and rotate
 * steps onto the matrix. updateBounds and clampToBounds then pull the sticker back toward the area
 * given by setViewSize. Presses are reported through OperationListener.
 */
package com.calmedor.videomaker.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.calmedor.videomaker.R;

import java.util.concurrent.ThreadLocalRandom;

public final class StickerView extends AppCompatImageView {
    public static final int INITIAL_VALUE = 0;
    /**
     * The bitmap being placed; while it is null onDraw draws nothing, and setBitmapFit,
     * setBitmapScaled and setBitmap ignore a null argument.
     */
    public Bitmap stickerBitmap;
    /**
     * Distance from the scale pivot to the finger at the previous event; each move divides the new
     * distance by it to get that step's scale factor.
     */
    public float diagonalLength;
    /**
     * View size from setViewSize; clampToBounds does nothing while this is 0, and the scale
     * gesture caps the finger distance at half the diagonal of width by height.
     */
    public float height;
    /**
     * Angle in degrees of the finger around the pivot at the previous event; each move rotates by
     * the difference from it.
     */
    public float lastDegrees;
    /**
     * Pivot for scaling and rotating, fixed at the press. It is halfway between the top-left
     * corner and the finger on the bottom-right handle, which for an unskewed sticker is roughly
     * its center.
     */
    public float midPointX;
    public float midPointY;
    public float width;
    /**
     * Placement of the bitmap in view coordinates; every corner, handle and hit region is derived
     * from it.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Mirrored copy rebuilt from matrix in each onDraw while flipped; getMatrixForExport returns
     * it, so it reflects the last frame drawn.
     */
    public final Matrix flippedMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint();
    /**
     * Scratch array refilled by each translate, scale and skew getter, so an array obtained from
     * getStickerMatrix changes under its holder.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Raw screen coordinates of the previous drag event; translation moves the matrix by the
     * change in these between events.
     */
    public float lastRawX;
    public float lastRawY;
    public final Paint borderPaint = new Paint();
    /**
     * Given in dp until initViews multiplies them by the density; at density 3 the handle radius
     * becomes 36 px, so handles are 72 px squares.
     */
    public float borderWidth = 2f;
    public float handleRadius = 12f;
    /**
     * Edit mode draws the frame and handles and enables the flip, delete, edit and scale actions
     * in onTouchEvent.
     */
    public boolean inEdit;
    public boolean isScaling;
    public boolean isTranslating;
    /**
     * Hit areas written by onDraw from the current corners. onTouchEvent tests them in the order
     * scale, delete, flip, edit, body, so a handle wins where it overlaps the body. Handle regions
     * are only rewritten in edit mode, so after leaving it they keep their last squares.
     */
    public final Region scaleRegion = new Region();
    public final Region deleteRegion = new Region();
    public final Region flipRegion = new Region();
    public final Region editRegion = new Region();
    public final Region bodyRegion = new Region();
    /**
     * Outline of the transformed bitmap, rebuilt each frame and used for both the border and the
     * body region.
     */
    public Path boundsPath = new Path();
    /**
     * Whether the top-right edit handle is drawn and can be hit.
     */
    public boolean showEditIcon;
    /**
     * Toggled by the flip handle; only the drawn and exported matrix change, while corners and
     * touch geometry keep using matrix.
     */
    public boolean flipped;
    public OperationListener operationListener;

    /**
     * Each loader decodes and rounds one icon; the matching bitmap field below caches the result
     * from the first getter call, so each icon is decoded at most once per view.
     */
    public final ScaleIconLoader scaleIcon;
    public final DeleteIconLoader deleteIcon;
    public final FlipIconLoader flipIcon;
    public final EditIconLoader editIcon;

    // Icons are loaded on first use
    private Bitmap scaleBitmap;
    private Bitmap deleteBitmap;
    private Bitmap flipBitmap;
    private Bitmap editBitmap;

    public StickerView(Context context, AttributeSet attr) {
        super(context, attr);
        this.scaleIcon = new ScaleIconLoader(context);
        this.deleteIcon = new DeleteIconLoader(context);
        this.flipIcon = new FlipIconLoader(context);
        this.editIcon = new EditIconLoader(context);
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        initViews(context);
    }

    /**
     * Converts the dp sizes to pixels and sets up the paints; since it multiplies the fields in
     * place, a second call would scale them again.
     */
    private void initViews(Context context) {
        Paint pointPaint = new Paint();
        Paint fillPaint = new Paint();
        float f = context.getResources().getDisplayMetrics().density;
        this.borderWidth *= f;
        this.handleRadius *= f;
        this.bitmapPaint.setAntiAlias(true);
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(Color.BLUE);
        // The frame is an anti-aliased stroke, in the app's primary color, of borderWidth pixels.
        this.borderPaint.setColor(context.getColor(R.color.primaryColor));
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStrokeWidth(this.borderWidth);
        fillPaint.setColor(Color.GREEN);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // The edit handle is shown by default until setEditIconVisible changes it.
        this.showEditIcon = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap bitmap = this.stickerBitmap;
        if (bitmap != null) {
            // Corners of the bitmap mapped by matrix: (x0,y0) is bitmap point (0,0), (x1,y1) is
            // (width,0), (x2,y2) is (0,height), (x3,y3) is (width,height). Example: scale 0.5, no
            // skew, translate (100,50) and a 400x200 bitmap give (100,50), (300,50), (100,150) and
            // (300,150).
            float x0 = getMatrixTranslateX();
            float y0 = getMatrixTranslateY();
            float x1 = (getMatrixScaleX() * bitmap.getWidth()) + getMatrixTranslateX();
            float y1 = (getMatrixSkewY() * bitmap.getWidth()) + getMatrixTranslateY();
            float x2 = (getMatrixSkewX() * bitmap.getHeight()) + getMatrixTranslateX();
            float y2 = (getMatrixScaleY() * bitmap.getHeight()) + getMatrixTranslateY();
            float x3 = ((getMatrixScaleX() * bitmap.getWidth()) + getMatrixTranslateX()) + (getMatrixSkewX() * bitmap.getHeight());
            float y3 = ((getMatrixScaleY() * bitmap.getHeight()) + getMatrixTranslateY()) + (getMatrixSkewY() * bitmap.getWidth());
            Matrix drawMatrix;
            // Mirroring across the vertical line through the center and then rotating by twice the
            // bottom edge's angle equals mirroring across the line through the center
            // perpendicular to that edge. A rotated sticker therefore flips along its own axis and
            // keeps its place. At angle 0 this is a plain left-right mirror; at 90 degrees the
            // mirror is followed by a half turn.
            if (this.flipped) {
                this.flippedMatrix.set(this.matrix);
                float cx = (x0 + x1 + x2 + x3) / 4f;
                float cy = (y0 + y1 + y2 + y3) / 4f;
                this.flippedMatrix.postScale(-1f, 1f, cx, cy);
                float angle = (float) Math.toDegrees(Math.atan2(y3 - y2, x3 - x2));
                if (angle < 0.0f) {
                    angle += 360.0f;
                }
                this.flippedMatrix.postRotate(angle * 2, cx, cy);
                drawMatrix = this.flippedMatrix;
            } else {
                drawMatrix = this.matrix;
            }
            canvas.drawBitmap(bitmap, drawMatrix, this.bitmapPaint);
            // The outline and body region are rebuilt every frame, even outside edit mode, so a
            // drag can start wherever the sticker was last drawn.
            this.boundsPath.reset();
            this.boundsPath.moveTo(x0, y0);
            this.boundsPath.lineTo(x1, y1);
            this.boundsPath.lineTo(x3, y3);
            this.boundsPath.lineTo(x2, y2);
            this.boundsPath.lineTo(x0, y0);
            this.boundsPath.close();
            setRegionPath(this.bodyRegion, this.boundsPath);
            if (this.inEdit) {
                canvas.save();
                canvas.drawPath(this.boundsPath, this.borderPaint);
                canvas.restore();
                Path scalePath = new Path();
                // Each handle is a square of side twice handleRadius centered on a corner; the
                // same square is both its hit region and its icon's destination. The scale handle
                // sits on the bottom-right corner.
                scalePath.addRect(0.0f, 0.0f, this.handleRadius * 2, this.handleRadius * 2, Path.Direction.CCW);
                scalePath.offset(x3 - this.handleRadius, y3 - this.handleRadius);
                setRegionPath(this.scaleRegion, scalePath);
                RectF scaleDst = new RectF(x3 - this.handleRadius, y3 - this.handleRadius, x3 + this.handleRadius, y3 + this.handleRadius);
                canvas.drawBitmap(getScaleBitmap(), null, scaleDst, this.bitmapPaint);

                Path deletePath = new Path();
                deletePath.addRect(0.0f, 0.0f, this.handleRadius * 2, this.handleRadius * 2, Path.Direction.CCW);
                // The delete handle sits on the top-left corner.
                deletePath.offset(x0 - this.handleRadius, y0 - this.handleRadius);
                setRegionPath(this.deleteRegion, deletePath);
                RectF deleteDst = new RectF(x0 - this.handleRadius, y0 - this.handleRadius, x0 + this.handleRadius, y0 + this.handleRadius);
                canvas.drawBitmap(getDeleteBitmap(), null, deleteDst, this.bitmapPaint);

                Path flipPath = new Path();
                flipPath.addRect(0.0f, 0.0f, this.handleRadius * 2, this.handleRadius * 2, Path.Direction.CCW);
                // The flip handle sits on the bottom-left corner.
                flipPath.offset(x2 - this.handleRadius, y2 - this.handleRadius);
                setRegionPath(this.flipRegion, flipPath);
                RectF flipDst = new RectF(x2 - this.handleRadius, y2 - this.handleRadius, x2 + this.handleRadius, y2 + this.handleRadius);
                canvas.drawBitmap(getFlipBitmap(), null, flipDst, this.bitmapPaint);

                // The edit handle sits on the top-right corner; when hidden its region is emptied
                // so the old square no longer catches presses.
                if (this.showEditIcon) {
                    Path editPath = new Path();
                    editPath.addRect(0.0f, 0.0f, this.handleRadius * 2, this.handleRadius * 2, Path.Direction.CCW);
                    editPath.offset(x1 - this.handleRadius, y1 - this.handleRadius);
                    setRegionPath(this.editRegion, editPath);
                    RectF editDst = new RectF(x1 - this.handleRadius, y1 - this.handleRadius, x1 + this.handleRadius, y1 + this.handleRadius);
                    canvas.drawBitmap(getEditBitmap(), null, editDst, this.bitmapPaint);
                } else {
                    this.editRegion.setEmpty();
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returns whether the gesture is consumed; a press outside every region returns false so
        // it can reach views beneath, and a null event or disabled view returns before any state
        // changes.
        boolean notifyTouched = false;
        if (event == null) {
            return false;
        }
        if (!isEnabled()) {
            return false;
        }
        boolean isHandled = true;
        float x0 = event.getX();
        float y0 = event.getY();
        // Action 0 is ACTION_DOWN: the raw position is saved for dragging and one target is chosen
        // by testing regions in priority order.
        if (event.getAction() == 0) {
            this.lastRawX = event.getRawX();
            this.lastRawY = event.getRawY();
            // A press here is consumed even outside edit mode, but only in edit mode does it start
            // scaling; the pivot state is recorded either way.
            if (this.scaleRegion.contains((int) x0, (int) y0)) {
                if (this.inEdit) {
                    this.isScaling = true;
                }
                float[] matrixValues = new float[9];
                this.matrix.getValues(matrixValues);
                // Example: top-left corner at (100,100) and finger at (300,300) give pivot
                // (200,200), distance about 141.4 and angle 45 degrees.
                this.midPointX = (getMatrixTranslateX() + x0) / 2;
                this.midPointY = (getMatrixTranslateY() + y0) / 2;
                this.diagonalLength = (float) Math.hypot(x0 - this.midPointX, y0 - this.midPointY);
                float degrees = (float) Math.atan2(y0 - this.midPointY, x0 - this.midPointX);
                this.lastDegrees = (float) Math.toDegrees(degrees);
                return true;
            } else if (this.deleteRegion.contains((int) x0, (int) y0)) {
                // In edit mode this asks the listener to delete; outside it, a press on the last
                // drawn delete square counts as a sticker touch.
                if (this.inEdit) {
                    OperationListener operationListener = this.operationListener;
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                } else {
                    notifyTouched = true;
                }
            } else if (this.flipRegion.contains((int) x0, (int) y0)) {
                // Flipping only toggles the flag and redraws; no listener is told.
                if (this.inEdit) {
                    this.flipped = !this.flipped;
                    invalidate();
                }
            } else if (this.editRegion.contains((int) x0, (int) y0)) {
                if (this.inEdit) {
                    OperationListener operationListener2 = this.operationListener;
                    if (operationListener2 != null) {
                        operationListener2.onEdit();
                    }
                }
            } else if (this.bodyRegion.contains((int) x0, (int) y0)) {
                // A body press starts a drag and reports a touch whether or not the sticker is in
                // edit mode.
                this.isTranslating = true;
                notifyTouched = true;
            } else {
                isHandled = false;
            }
        } else if (event.getAction() == 2) {
            if (this.isScaling) {
                // A step that puts the finger farther from the pivot than half the view diagonal
                // skips scaling but still rotates; a 1000x2000 view caps at about 1118. Going from
                // 141.4 to 212.1 scales by 1.5, and the new distance becomes the base for the next
                // step.
                float maxDistance = ((float) Math.hypot(this.width, this.height)) * 0.5f;
                float currentDistance = (float) Math.hypot(x0 - this.midPointX, y0 - this.midPointY);
                if (currentDistance <= maxDistance) {
                    float scale = currentDistance / this.diagonalLength;
                    this.matrix.postScale(scale, scale, this.midPointX, this.midPointY);
                    this.diagonalLength = currentDistance;
                }
                // Rotation is the change in the finger's angle around the pivot; moving from 45 to
                // 60 degrees rotates the sticker 15 degrees.
                float currentDegrees = (float) Math.toDegrees((float) Math.atan2(y0 - this.midPointY, x0 - this.midPointX));
                this.matrix.postRotate(currentDegrees - this.lastDegrees, this.midPointX, this.midPointY);
                this.lastDegrees = currentDegrees;
                this.matrix.getValues(this.matrixValues);
                invalidate();
            } else if (this.isTranslating) {
                float nowX = event.getRawX();
                float nowY = event.getRawY();
                // The drag moves by the raw-coordinate change; updateBounds then pulls the
                // sticker's center back into the stored size, truncated to whole pixels.
                this.matrix.postTranslate(nowX - this.lastRawX, nowY - this.lastRawY);
                this.lastRawX = nowX;
                this.lastRawY = nowY;
                Log.e("hnv1212", "motionView x = : " + getMatrixTranslateX() + " --- y = " + getMatrixTranslateY());
                updateBounds((int) this.width, (int) this.height);
                invalidate();
            }
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.isScaling = false;
            this.isTranslating = false;
        }
        // The touch is reported once per press, after the target region was chosen.
        if (notifyTouched) {
            OperationListener operationListener3 = this.operationListener;
            if (operationListener3 != null) {
                operationListener3.onStickerTouched(this);
            }
        }
        // Runs on every event that reached this point, including unhandled presses and releases.
        clampToBounds();
        return isHandled;
    }

    /**
     * Each icon getter runs its loader on the first call and returns the cached bitmap afterwards;
     * onDraw only calls them in edit mode, and the edit icon only while shown.
     */
    private Bitmap getDeleteBitmap() {
        if (this.deleteBitmap == null) {
            this.deleteBitmap = this.deleteIcon.invoke();
        }
        return this.deleteBitmap;
    }

    private Bitmap getEditBitmap() {
        if (this.editBitmap == null) {
            this.editBitmap = this.editIcon.invoke();
        }
        return this.editBitmap;
    }

    private Bitmap getFlipBitmap() {
        if (this.flipBitmap == null) {
            this.flipBitmap = this.flipIcon.invoke();
        }
        return this.flipBitmap;
    }

    private Bitmap getScaleBitmap() {
        if (this.scaleBitmap == null) {
            this.scaleBitmap = this.scaleIcon.invoke();
        }
        return this.scaleBitmap;
    }

    /**
     * Indexes follow Android's Matrix layout: 0 scale X, 1 skew X, 2 translate X, 3 skew Y, 4
     * scale Y, 5 translate Y; each getter refills matrixValues so it reads the current matrix.
     */
    private float getMatrixScaleX() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[0];
    }

    private float getMatrixScaleY() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[4];
    }

    private float getMatrixSkewX() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[1];
    }

    private float getMatrixSkewY() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[3];
    }

    private int getRotationValue() {
        // Computes atan2 of the skew X and scale X entries and converts radians to degrees; NaN
        // throws, values outside the int range clamp to its limits, and others are rounded. Scale
        // X 1 with skew X 0 gives 0.
        double degrees = Math.atan2(getMatrixSkewX(), getMatrixScaleX()) * 57.29577951308232d;
        if (Double.isNaN(degrees)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return degrees > 2147483647d ? Integer.MAX_VALUE : degrees < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(degrees);
    }

    public final void setBitmapFit(Bitmap bitmap, boolean reset) {
        if (bitmap != null) {
            // With reset and a horizontal scale above 1.5, the matrix becomes unscaled and
            // unskewed at (100,100); entries 6 to 8 keep the values just read into matrixValues by
            // getMatrixScaleX. Otherwise the matrix is kept. Either way the sticker enters edit
            // mode.
            if (reset && getMatrixScaleX() > 1.5d) {
                float[] fArr = this.matrixValues;
                fArr[1] = 0.0f;
                fArr[3] = 0.0f;
                fArr[2] = 100.0f;
                fArr[5] = 100.0f;
                fArr[0] = 1.0f;
                fArr[4] = 1.0f;
                this.matrix.setValues(this.matrixValues);
            }
            this.stickerBitmap = bitmap;
            setInEdit(true);
            requestLayout();
        }
    }

    public final void setRegionPath(Region region, Path path) {
        // Region.setPath needs a clip region; the path's bounds, truncated to whole pixels, serve
        // as that clip, so edges at fractional coordinates are cut to the pixel below.
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }

    public final void setEditIconVisible(boolean mIsEditVisible) {
        // The redraw lets onDraw show or empty the edit region.
        this.showEditIcon = mIsEditVisible;
        invalidate();
    }

    public final void fitToWidth(int width, int height) {
        Bitmap currentBitmap = this.stickerBitmap;
        // Only a bitmap wider than width is refitted: setScale drops any rotation, skew and
        // translation, then the bitmap is centered. A 1080x1920 area and a 2160x1000 bitmap give
        // scale 0.5 and translate (0,710).
        if (currentBitmap != null && currentBitmap.getWidth() > width) {
            float scale = (float) width / currentBitmap.getWidth();
            this.matrix.setScale(scale, scale);
            this.matrix.postTranslate((width / 2f) - ((currentBitmap.getWidth() * scale) / 2), (height / 2f) - ((currentBitmap.getHeight() * scale) / 2));
        }
        requestLayout();
    }

    /**
     * The scale and translate are posted onto the current matrix, so the centering holds only when
     * the matrix starts as identity; the 1000x2000 screen with a 400x400 bitmap then translates to
     * (400,900).
     */
    public final void setBitmapScaled(Bitmap bitmap, int screenWidth, int screenHeight) {
        if (bitmap != null) {
            int maxWidth = screenWidth / 5; // Tính maxWidth là 1/5 của screenWidth
            int maxHeight = screenHeight / 5; // Tính maxHeight là 1/5 của screenHeight

            // Each scale fits one axis to a fifth of the screen. Taking the smaller keeps both
            // axes within a fifth. Example: a 1000x2000 screen and a 400x400 bitmap give 0.5 and
            // 1.0, so the scale is 0.5.
            float scaleWidth = maxWidth / (float) bitmap.getWidth();
            float scaleHeight = maxHeight / (float) bitmap.getHeight();
            float scale;

            // The aspect ratio is compared as a whole-number quotient
            if ((bitmap.getWidth() / bitmap.getHeight()) > 1.5f && bitmap.getWidth() > screenWidth) {
                scale = screenWidth / (float) bitmap.getWidth();
            } else {
                scale = Math.min(scaleWidth, scaleHeight);
            }

            this.matrix.postScale(scale, scale);
            this.matrix.postTranslate(
                    (screenWidth / 2f) - ((bitmap.getWidth() * scale) / 2),
                    (screenHeight / 2f) - ((bitmap.getHeight() * scale) / 2)
            );
            this.stickerBitmap = bitmap;
            requestLayout();
            setInEdit(true);
        }
    }

    // Keeps the sticker's corners from leaving the view area
    public final void clampToBounds() {
        // A height of 0 means no size was set yet, so no clamping happens.
        if (this.height == 0) {
            return;
        }

        float[] values = new float[9];
        this.matrix.getValues(values);

        // Same corner mapping as in onDraw, written out with the zero terms for points (0,0),
        // (width,0), (0,height) and (width,height).
        float x0 = values[0] * 0 + values[1] * 0 + values[2];
        float y0 = values[3] * 0 + values[4] * 0 + values[5];

        float x1 = values[0] * this.stickerBitmap.getWidth() + values[1] * 0 + values[2];
        float y1 = values[3] * this.stickerBitmap.getWidth() + values[4] * 0 + values[5];

        float x2 = values[0] * 0 + values[1] * this.stickerBitmap.getHeight() + values[2];
        float y2 = values[3] * 0 + values[4] * this.stickerBitmap.getHeight() + values[5];

        float x3 = values[0] * this.stickerBitmap.getWidth() + values[1] * this.stickerBitmap.getHeight() + values[2];
        float y3 = values[3] * this.stickerBitmap.getWidth() + values[4] * this.stickerBitmap.getHeight() + values[5];

        // Axis-aligned box around the four corners.
        float minX = Math.min(Math.min(x0, x2), Math.min(x1, x3));
        float maxX = Math.max(Math.max(x0, x2), Math.max(x1, x3));

        float minY = Math.min(Math.min(y0, y2), Math.min(y1, y3));
        float maxY = Math.max(Math.max(y0, y2), Math.max(y1, y3));

        // Margin per axis: half of the larger of the two matrix entries times the bitmap side. An
        // unrotated 200-wide sticker at scale 1 gets an X margin of 100.
        float maxXOffset = Math.max((values[0] * this.stickerBitmap.getWidth()) / 2, (values[3] * this.stickerBitmap.getWidth()) / 2);
        float maxYOffset = Math.max((values[1] * this.stickerBitmap.getHeight()) / 2, (values[4] * this.stickerBitmap.getHeight()) / 2);

        // When the box's right edge is left of the margin, translate X becomes the margin minus
        // the largest corner offset, putting the right edge exactly at the margin, then it is kept
        // at or above minus the margin. Example: 200 wide, scale 1, translate -150 gives right
        // edge 50, so translate becomes -100 and the right edge 100.
        if (maxX < maxXOffset) {
            float v1 = (maxXOffset - values[0] * 0) - values[1] * 0;
            float v2 = (maxXOffset - values[1] * 0) - values[0] * this.stickerBitmap.getWidth();
            float v3 = (maxXOffset - values[0] * 0) - values[1] * this.stickerBitmap.getHeight();
            float v4 = (maxXOffset - values[0] * this.stickerBitmap.getWidth()) - values[1] * this.stickerBitmap.getHeight();
            values[2] = Math.min(Math.min(v1, v2), Math.min(v3, v4));
            if (values[2] < -maxXOffset) {
                values[2] = -maxXOffset;
            }
        }

        // Mirror case: a left edge beyond width minus the margin is set to width minus the margin,
        // then translate X is raised to at least that value. With width 1000, margin 100 and
        // translate 950, translate becomes 900.
        if (minX > this.width - maxXOffset) {
            float v1 = (this.width - maxXOffset - values[0] * 0) - values[1] * 0;
            float v2 = (this.width - maxXOffset - values[1] * 0) - values[0] * this.stickerBitmap.getWidth();
            float v3 = (this.width - maxXOffset - values[0] * 0) - values[1] * this.stickerBitmap.getHeight();
            float v4 = (this.width - maxXOffset - values[0] * this.stickerBitmap.getWidth()) - values[1] * this.stickerBitmap.getHeight();
            values[2] = Math.max(Math.max(v1, v2), Math.max(v3, v4));
            if (values[2] < this.width - maxXOffset) {
                values[2] = this.width - maxXOffset;
            }
        }

        // The vertical cases follow the same rule for top and bottom without the extra bound on
        // translate Y.
        if (maxY < maxYOffset) {
            float v1 = (maxYOffset - values[3] * 0) - values[4] * 0;
            float v2 = (maxYOffset - values[3] * this.stickerBitmap.getWidth()) - values[4] * 0;
            float v3 = (maxYOffset - values[3] * 0) - values[4] * this.stickerBitmap.getHeight();
            float v4 = (maxYOffset - values[3] * this.stickerBitmap.getWidth()) - values[4] * this.stickerBitmap.getHeight();
            values[5] = Math.min(Math.min(v1, v2), Math.min(v3, v4));
        }

        if (minY > this.height - maxYOffset) {
            float v1 = (this.height - maxYOffset - values[3] * 0) - values[4] * 0;
            float v2 = (this.height - maxYOffset - values[3] * this.stickerBitmap.getWidth()) - values[4] * 0;
            float v3 = (this.height - maxYOffset - values[3] * 0) - values[4] * this.stickerBitmap.getHeight();
            float v4 = (this.height - maxYOffset - values[3] * this.stickerBitmap.getWidth()) - values[4] * this.stickerBitmap.getHeight();
            values[5] = Math.max(Math.max(v1, v2), Math.max(v3, v4));
        }

        // All nine values are written back, only the translations possibly changed.
        this.matrix.setValues(values);
        invalidate();
    }

    /**
     * Stores the area used by clamping, the scale cap and updateBounds; it does not resize the
     * view itself.
     */
    public final void setViewSize(int width, int height) {
        this.width = width;
        this.height = height;
        invalidate();
    }

    public final Bitmap getBitmap() {
        return this.stickerBitmap;
    }

    public final float getMDiagonalLength() {
        return this.diagonalLength;
    }

    public final float getMHeight() {
        return this.height;
    }

    public final float getMLastDegrees() {
        return this.lastDegrees;
    }

    public final float getMMidPointX() {
        return this.midPointX;
    }

    public final float getMMidPointY() {
        return this.midPointY;
    }

    public final float getMWidth() {
        return this.width;
    }

    /**
     * Returns a fresh copy; while flipped it is the mirrored matrix from the last onDraw.
     */
    public final float[] getMatrixForExport() {
        float[] values = new float[9];
        Matrix source = this.flipped ? this.flippedMatrix : this.matrix;
        source.getValues(values);
        return values;
    }

    /**
     * Returns the live matrix, not a copy.
     */
    public final Matrix getMatrixS() {
        return this.matrix;
    }

    public final float getMatrixTranslateX() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[2];
    }

    public final float getMatrixTranslateY() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[5];
    }

    /**
     * Returns the shared scratch array, which later getter calls and setBitmapFit overwrite.
     */
    public final float[] getStickerMatrix() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues;
    }

    /**
     * After storing the size, the center, as the mean of the four corners, is moved back into 0 to
     * width and 0 to height on each axis, so up to half the sticker may stay outside. A center x
     * of 1100 with width 1000 shifts by -100.
     */
    public final void updateBounds(int screenWidth, int screenHeight) {
        setViewSize(screenWidth, screenHeight);
        Bitmap currentBitmap = this.stickerBitmap;
        if (currentBitmap != null) {
            float x0 = getMatrixTranslateX();
            float y0 = getMatrixTranslateY();
            float x1 = (getMatrixScaleX() * currentBitmap.getWidth()) + getMatrixTranslateX();
            float y1 = (getMatrixSkewY() * currentBitmap.getWidth()) + getMatrixTranslateY();
            float x2 = (getMatrixSkewX() * currentBitmap.getHeight()) + getMatrixTranslateX();
            float y2 = (getMatrixScaleY() * currentBitmap.getHeight()) + getMatrixTranslateY();
            float x3 = ((getMatrixScaleX() * currentBitmap.getWidth()) + getMatrixTranslateX()) + (getMatrixSkewX() * currentBitmap.getHeight());
            float y3 = ((getMatrixScaleY() * currentBitmap.getHeight()) + getMatrixTranslateY()) + (getMatrixSkewY() * currentBitmap.getWidth());
            float cx = (x0 + x1 + x2 + x3) / 4f;
            float cy = (y0 + y1 + y2 + y3) / 4f;

            // Giới hạn vị trí sticker trong ảnh nền
            if (cx > screenWidth) {
                this.matrix.postTranslate(screenWidth - cx, 0);
            }
            if (cx < 0) {
                this.matrix.postTranslate(0 - cx, 0);
            }
            if (cy > screenHeight) {
                this.matrix.postTranslate(0, screenHeight - cy);
            }
            if (cy < 0) {
                this.matrix.postTranslate(0, 0 - cy);
            }
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // Random offset from the bitmap's size up to the view's size minus it
            int cx = ThreadLocalRandom.current().nextInt(bitmap.getWidth(), Math.max(bitmap.getWidth() + 1, getWidth() - bitmap.getWidth() + 1));
            int cy = ThreadLocalRandom.current().nextInt(bitmap.getHeight(), Math.max(bitmap.getHeight() + 1, getHeight() - bitmap.getHeight() + 1));
            // When the view is not laid out or is less than twice the bitmap's width or height,
            // the offset on that axis is the bitmap's size. The offset is added to the current
            // matrix.
            this.matrix.postTranslate(cx, cy);
            // Unlike setBitmapFit and setBitmapScaled, this does not enter edit mode.
            this.stickerBitmap = bitmap;
            requestLayout();
        }
    }

    /**
     * The redraw shows or hides the frame and handles.
     */
    public final void setInEdit(boolean isEdit) {
        this.inEdit = isEdit;
        invalidate();
    }

    /**
     * These gesture-state setters only store values; they neither redraw nor change the matrix.
     */
    public final void setMDiagonalLength(float diagonalLength) {
        this.diagonalLength = diagonalLength;
    }

    public final void setMHeight(float height) {
        this.height = height;
    }

    public final void setMLastDegrees(float degrees) {
        this.lastDegrees = degrees;
    }

    public final void setMMidPointX(float pointX) {
        this.midPointX = pointX;
    }

    public final void setMMidPointY(float pointY) {
        this.midPointY = pointY;
    }

    public final void setMWidth(float width) {
        this.width = width;
    }

    public final void setMatrix(Matrix mMatrix) {
        // Copies the nine values, so later changes to the argument do not move the sticker.
        float[] values = new float[9];
        mMatrix.getValues(values);
        this.matrix.setValues(values);
        requestLayout();
    }

    /**
     * onStickerTouched fires once per press on the body, or on the delete square outside edit
     * mode; onDelete and onEdit fire only in edit mode, and the view does not remove itself.
     */
    public interface OperationListener {
        void onStickerTouched(StickerView stickerView);
        void onDelete();
        void onEdit();
    }

    public final void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    static final class DeleteIconLoader {
        final Context context;

        DeleteIconLoader(Context context) {
            this.context = context;
        }

        /**
         * Decodes the icon as ARGB_8888 and resizes it to 200x200. An anti-aliased rounded
         * rectangle of radius 16 is drawn into a blank bitmap, and the icon is drawn over it with
         * SRC_IN, so only pixels inside the rounded shape remain. onDraw scales the result into
         * the handle square.
         */
        public final Bitmap invoke() {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap scaledBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_delete_new, opts);
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, 200, 200, true);
            Bitmap roundedBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundedBitmap);
            // Flag 1 is ANTI_ALIAS_FLAG, smoothing the mask's curved edges.
            Paint paint = new Paint(1);
            RectF rect = new RectF(0.0f, 0.0f, scaledBitmap.getWidth(), scaledBitmap.getHeight());
            canvas.drawRoundRect(rect, 16.0f, 16.0f, paint);
            Paint bitmapPaint = new Paint();
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, bitmapPaint);

            return roundedBitmap;
        }
    }

    static final class ScaleIconLoader {
        final Context context;

        ScaleIconLoader(Context context) {
            this.context = context;
        }

        /**
         * Same steps as DeleteIconLoader, for the resize icon shown on the scale handle.
         */
        public final Bitmap invoke() {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap scaledBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_resize_new, opts);
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, 200, 200, true);
            Bitmap roundedBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundedBitmap);
            Paint paint = new Paint(1);
            RectF rect = new RectF(0.0f, 0.0f, scaledBitmap.getWidth(), scaledBitmap.getHeight());
            canvas.drawRoundRect(rect, 16.0f, 16.0f, paint);
            Paint bitmapPaint = new Paint();
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, bitmapPaint);

            return roundedBitmap;
        }
    }

    static final class FlipIconLoader {
        final Context context;

        FlipIconLoader(Context context) {
            this.context = context;
        }

        /**
         * Same steps as DeleteIconLoader, for the flip handle's icon.
         */
        public final Bitmap invoke() {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap scaledBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_flip_new, opts);
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, 200, 200, true);
            Bitmap roundedBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundedBitmap);
            Paint paint = new Paint(1);
            RectF rect = new RectF(0.0f, 0.0f, scaledBitmap.getWidth(), scaledBitmap.getHeight());
            canvas.drawRoundRect(rect, 16.0f, 16.0f, paint);
            Paint bitmapPaint = new Paint();
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, bitmapPaint);

            return roundedBitmap;
        }
    }

    static final class EditIconLoader {
        final Context context;

        EditIconLoader(Context context) {
            this.context = context;
        }

        /**
         * Same steps as DeleteIconLoader, for the edit handle's icon.
         */
        public final Bitmap invoke() {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap scaledBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_setting_new, opts);
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, 200, 200, true);
            Bitmap roundedBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundedBitmap);
            Paint paint = new Paint(1);
            RectF rect = new RectF(0.0f, 0.0f, scaledBitmap.getWidth(), scaledBitmap.getHeight());
            canvas.drawRoundRect(rect, 16.0f, 16.0f, paint);
            Paint bitmapPaint = new Paint();
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, bitmapPaint);

            return roundedBitmap;
        }
    }
}
