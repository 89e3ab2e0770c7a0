/*
 * Places one image in a collage view by building matrix: layout scales the bitmap so its width
 * matches realSize, then by the smaller of the view-to-parent ratios, then shifts it to the edge
 * or center named by position, using bounds as margins in parent units. The matrix and bounds are
 * working state that equals, hashCode and toString leave out, so pieces compare by path, bitmap,
 * position, parent size and realSize alone.
 */
package collage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

import androidx.appcompat.app.w_2;

import kotlin.jvm.internal.Intrinsics;

public final class CollagePuzzlePiece {
    public String path;
    public Bitmap bitmap;
    public String position;
    public int parentWidth;
    public int parentHeight;
    public Size realSize;
    public final Matrix matrix;
    public final RectF bounds;

    public CollagePuzzlePiece(String path, Bitmap bitmap, String position, int parentWidth, int parentHeight,
            Size realSize) {
        this.path = path;
        this.bitmap = bitmap;
        this.position = position;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        this.realSize = realSize;
        matrix = new Matrix();
        bounds = new RectF();
    }

    public final void layout(int viewWidth, int viewHeight) {
        // Zero sizes would divide by zero below; returning early leaves matrix as the previous
        // layout left it, since reset comes later.
        if (parentWidth == 0 || parentHeight == 0 || viewWidth == 0 || viewHeight == 0)
            return;

        int sizeWidth = realSize != null ? realSize.getWidth() : 0;
        int sizeHeight = realSize != null ? realSize.getHeight() : 0;
        if (sizeWidth == 0 || sizeHeight == 0)
            return;

        float dx;
        float dy;

        // Example: a 1000x1000 parent in a 500x800 view gives px 0.5 and py 0.8, and px stays 0.5
        // so the piece fits both ways.
        float px = (float) viewWidth / parentWidth;
        float py = (float) viewHeight / parentHeight;

        if (px > py) {
            px = py;
        }

        // Scales the bitmap's pixel width to the realSize width, e.g. 400 over an 800-pixel bitmap
        // gives 0.5; with no bitmap the ratio is 1.
        float scale = (float) sizeWidth / (bitmap != null ? bitmap.getWidth() : sizeWidth);

        // Reset first so repeated layout calls don't compound scales and translations.
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postScale(px, px);
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        RectF r;
        if (bitmap != null) {
            // Bitmap bounds mapped through the matrix
            float[] values = new float[9];
            matrix.getValues(values);
            r = new RectF();
            // Maps corners (0,0) and (width,height) through the matrix rows; with only scales
            // applied, r spans 0 to width*scale*px, e.g. an 800x600 bitmap at 0.5 and 0.5 gives
            // 200x150.
            r.left = values[1] * 0.0F + values[0] * 0.0F + values[2];
            r.top = values[4] * 0.0F + values[3] * 0.0F + values[5];
            r.right = values[1] * bitmap.getHeight() + values[0] * bitmap.getWidth() + values[2];
            r.bottom = values[4] * bitmap.getHeight() + values[3] * bitmap.getWidth() + values[5];
        } else {
            // Without a bitmap r stays empty, so placement treats the piece as zero sized.
            r = new RectF();
        }

        // A null position leaves the matrix scaled but untranslated at the view origin, as does an
        // unmatched string at default.
        if (position == null)
            return;

        switch (position) {
            case "POSITION_CENTER_TOP":
                // Centers horizontally: with view width 500 and r width 200, dx is 150; the
                // vertical offset is the top margin scaled by px.
                dx = (viewWidth - r.width()) / 2;
                dy = bounds.top * px;
                matrix.postTranslate(dx, dy);
                break;

            case "POSITION_CENTER_BOTTOM":
                dx = (viewWidth - r.width()) / 2;
                // Bottom edges subtract the scaled height and bottom margin from the view height,
                // e.g. 800 minus 150 minus the margin.
                dy = viewHeight - r.height() - bounds.bottom * px;
                matrix.postTranslate(dx, dy);
                break;

            case "POSITION_LEFT_BOTTOM":
                dx = bounds.left * px;
                dy = viewHeight - r.height() - bounds.bottom * px;
                matrix.postTranslate(dx, dy);
                break;

            case "POSITION_RIGHT_BOTTOM":
                // Right edges mirror this, subtracting scaled width and right margin from the view
                // width.
                dx = viewWidth - r.width() - bounds.right * px;
                dy = viewHeight - r.height() - bounds.bottom * px;
                matrix.postTranslate(dx, dy);
                break;

            case "POSITION_RIGHT_TOP":
                dx = viewWidth - r.width() - bounds.right * px;
                dy = bounds.top * px;
                matrix.postTranslate(dx, dy);
                break;

            case "POSITION_LEFT_TOP":
                dx = bounds.left * px;
                dy = bounds.top * px;
                matrix.postTranslate(dx, dy);
                break;

            case "POSITION_CENTER_LEFT":
                dx = bounds.left * px;
                dy = (viewHeight - r.height()) / 2;
                matrix.postTranslate(dx, dy);
                break;

            case "POSITION_CENTER_RIGHT":
                dx = viewWidth - r.width() - bounds.right * px;
                dy = (viewHeight - r.height()) / 2;
                matrix.postTranslate(dx, dy);
                break;

            default:
                break;
        }
    }

    @Override
    public final int hashCode() {
        int result = (path == null ? 0 : path.hashCode()) * 31;
        result = (result + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        result = (result + (position == null ? 0 : position.hashCode())) * 31;
        result = w_2.a(parentWidth, result, 31);
        result = w_2.a(parentHeight, result, 31);
        return result + (realSize != null ? realSize.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.b_2.c("CollagePuzzlePiece(path=").append(path).append(", bitmap=")
                .append(bitmap).append(", position=").append(position).append(", parentWidth=").append(parentWidth)
                .append(", parentHeight=").append(parentHeight).append(", realSize=").append(realSize).append(')')
                .toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CollagePuzzlePiece)) {
            return false;
        }
        CollagePuzzlePiece other = (CollagePuzzlePiece) o;
        if (!Intrinsics.areEqual(path, other.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(bitmap, other.bitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(position, other.position)) {
            return false;
        }
        if (parentWidth != other.parentWidth) {
            return false;
        }
        if (parentHeight != other.parentHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(realSize, other.realSize)) {
            return false;
        }
        return true;
    }
}
