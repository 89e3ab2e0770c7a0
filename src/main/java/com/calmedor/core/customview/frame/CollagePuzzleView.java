/*
 * Custom view that draws a collage as a list of pieces, each a bitmap placed by its own matrix.
 * setFrameCollage rebuilds the piece list from a selection, lays out each piece for the current
 * view size and requests a redraw. onSizeChanged lays out every piece again for the new size, and
 * onDraw paints the pieces in order. getFrameCollagePuzzleDataSaved walks the same list to build a
 * FrameCollagePuzzleData snapshot of the matrices, image paths, bitmap sizes and parent size. The
 * public piece list is the state that all of these methods share.
 */
package com.calmedor.core.customview.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.v4.media.b_2;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import androidx.appcompat.app.w_2;

import collage.CollagePuzzlePiece;
import collage.CollageSelected;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CollagePuzzleView extends View {
    /**
     * Snapshot of the collage state built by getFrameCollagePuzzleDataSaved: the parent size plus
     * three lists filled while walking the pieces.
     */
    public static final class FrameCollagePuzzleData {

        public int parentWidth;
        public int parentHeight;
        public List<Matrix> matrixList;
        public List<FramePathData> pathDataList;
        public List<RectF> bitmapSizeDisplayList;

        public FrameCollagePuzzleData(int parentWidth, int parentHeight, List<Matrix> matrixList, List<FramePathData> pathDataList, List<RectF> bitmapSizeDisplayList) {
            this.parentWidth = parentWidth;
            this.parentHeight = parentHeight;
            this.matrixList = matrixList;
            this.pathDataList = pathDataList;
            this.bitmapSizeDisplayList = bitmapSizeDisplayList;
        }

        @Override
        public String toString() {
            StringBuilder c = b_2.c("FrameCollagePuzzleData(parentWidth=");
            c.append(this.parentWidth);
            c.append(", parentHeight=");
            c.append(this.parentHeight);
            c.append(", matrixList=");
            c.append(this.matrixList);
            c.append(", pathDataList=");
            c.append(this.pathDataList);
            c.append(", bitmapSizeDisplayList=");
            c.append(this.bitmapSizeDisplayList);
            c.append(')');
            return c.toString();
        }

        /**
         * Two snapshots are equal only when both sizes match and each list is equal element by
         * element, compared through the null-safe Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FrameCollagePuzzleData)) {
                return false;
            }
            FrameCollagePuzzleData data = (FrameCollagePuzzleData) other;
            if (this.parentWidth != data.parentWidth) {
                return false;
            }
            if (this.parentHeight != data.parentHeight) {
                return false;
            }
            if (!Intrinsics.areEqual(this.matrixList, data.matrixList)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pathDataList, data.pathDataList)) {
                return false;
            }
            return Intrinsics.areEqual(this.bitmapSizeDisplayList, data.bitmapSizeDisplayList);
        }

        /**
         * Folds the same five fields that equals compares, with a multiplier of 31 between steps,
         * so equal snapshots hash alike.
         */
        @Override
        public int hashCode() {
            return this.bitmapSizeDisplayList.hashCode() + ((this.pathDataList.hashCode() + ((this.matrixList.hashCode() + w_2.a(this.parentHeight, Integer.hashCode(this.parentWidth) * 31, 31)) * 31)) * 31);
        }
    }

    /**
     * Pieces in draw order; setFrameCollage replaces the whole list, and onDraw, onSizeChanged and
     * the snapshot method read it.
     */
    public final ArrayList<CollagePuzzlePiece> collageItems = new ArrayList<>();

    /**
     * This two-argument form is the one used when the view is inflated from XML, and it delegates
     * with a default style attribute of 0.
     */
    public CollagePuzzleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CollagePuzzleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Pieces are painted in list order, so a later piece covers any earlier piece it overlaps;
        // pieces without a bitmap are skipped, and no Paint is used.
        for (CollagePuzzlePiece collagePuzzlePiece : this.collageItems) {
            Bitmap bitmap = collagePuzzlePiece.bitmap;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, collagePuzzlePiece.matrix, null);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passing the new size to layout also covers pieces that setFrameCollage added before the
        // view had a size.
        for (CollagePuzzlePiece collagePuzzlePiece : this.collageItems) {
            collagePuzzlePiece.layout(w, h);
        }
    }

    public final void setFrameCollage(CollageSelected frameCollageSelected) {
        Intrinsics.checkNotNullParameter(frameCollageSelected, "frameCollageSelected");
        // Clearing first makes a second call replace the collage instead of adding to it.
        this.collageItems.clear();
        // Each triple supplies the path data, the bitmap and a size; the image url and position
        // come from the path data, and the parent size comes from the selection itself.
        for (kotlin.Triple<FramePathData, Bitmap, Size> entry : frameCollageSelected.listImage) {
            CollagePuzzlePiece collagePuzzlePiece = new CollagePuzzlePiece(
                    entry.getFirst().imageUrl,
                    entry.getSecond(),
                    entry.getFirst().position,
                    frameCollageSelected.parentWidth,
                    frameCollageSelected.parentHeight,
                    entry.getThird()
            );
            // Before the first layout, getWidth and getHeight return 0; onSizeChanged later calls
            // layout again with the real size.
            collagePuzzlePiece.layout(getWidth(), getHeight());
            this.collageItems.add(collagePuzzlePiece);
        }
        // Requests a redraw so that onDraw paints the new pieces.
        invalidate();
    }

    // Returns null when no piece carries both an image url and a position.
    public final FrameCollagePuzzleData getFrameCollagePuzzleDataSaved() {
        List matrixList = new ArrayList<Matrix>();
        List pathDataList = new ArrayList<FramePathData>();
        List bitmapSizeDisplayList = new ArrayList<RectF>();
        int width = 0;
        int height = 0;
        for (CollagePuzzlePiece collagePuzzlePiece : this.collageItems) {
            // Copies each matrix, so later transforms of a piece do not alter the snapshot; every
            // piece adds exactly one matrix.
            matrixList.add(new Matrix((Matrix)collagePuzzlePiece.matrix));
            String pathValue = (String)collagePuzzlePiece.path;
            String positionValue = (String)collagePuzzlePiece.position;
            // Only pieces with both strings get a path entry, stored with the position first and
            // the piece's path as the image url. This list can therefore be shorter than the other
            // two, and its indices need not line up with theirs.
            if (pathValue != null && positionValue != null){
                pathDataList.add(new FramePathData(positionValue, pathValue));
            }
            // A null or recycled bitmap is recorded as a 0 by 0 rectangle; an 800 by 600 bitmap
            // gives RectF(0, 0, 800, 600).
            RectF rectF = new RectF(0.0f, 0.0f,
                    (collagePuzzlePiece.bitmap == null || collagePuzzlePiece.bitmap.isRecycled()) ? 0.0f : collagePuzzlePiece.bitmap.getWidth(),
                    (collagePuzzlePiece.bitmap == null || collagePuzzlePiece.bitmap.isRecycled()) ? 0.0f : collagePuzzlePiece.bitmap.getHeight()
            );
            bitmapSizeDisplayList.add(rectF);
            // Width and height keep the first non-zero parent size seen; with pieces whose
            // parentWidth is 0, 1080 and 720, the snapshot width is 1080.
            if (width == 0) {
                width = collagePuzzlePiece.parentWidth;
            }
            if (height == 0) {
                height = collagePuzzlePiece.parentHeight;
            }
        }
        if (pathDataList.isEmpty()) {
            return null;
        }
        return new FrameCollagePuzzleData(width, height, matrixList, pathDataList, bitmapSizeDisplayList);
    }
}
