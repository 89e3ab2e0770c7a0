/*
 * Value holder for a collage layout: parent size, frame path parts, and triples pairing a frame
 * part with a bitmap and size, compared by value over all four fields.
 */
package collage;

import kotlin.Triple;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.appcompat.app.w_2;

import com.calmedor.core.customview.frame.FramePathData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CollageSelected {
    public final int parentWidth;
    public final int parentHeight;
    public final List<FramePathData> listPartImage;
    public final List<Triple<FramePathData, Bitmap, Size>> listImage;

    // Each set bit of defaultsMask selects the default value of one field
    public CollageSelected(List listPartImage, int defaultsMask) {
        int height = 0;
        // Bit 2 sets height to 2000, bit 4 swaps in a new empty listPartImage and bit 8 a new
        // empty listImage; bit 1, read below, sets width to 2000.
        if ((defaultsMask & 2) != 0) {
            height = 2000;
        }
        if ((defaultsMask & 4) != 0) {
            listPartImage = new ArrayList<>();
        }
        ArrayList<Triple<FramePathData, Bitmap, Size>> images;
        if ((defaultsMask & 8) != 0) {
            images = new ArrayList<>();
        } else {
            images = null;
        }
        // Checks run after defaults are substituted, so a null listPartImage passes only when bit
        // 4 is set.
        Intrinsics.checkNotNullParameter(listPartImage, "listPartImage");
        Intrinsics.checkNotNullParameter(images, "listImage");
        parentWidth = (defaultsMask & 1) != 0 ? 2000 : 0;
        parentHeight = height;
        this.listPartImage = listPartImage;
        listImage = images;
    }

    public CollageSelected() {
        // 15 is 1+2+4+8, so every default applies: 2000 by 2000 with two new empty lists, and the
        // null argument is replaced.
        this(null, 15);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(parentWidth) * 31;
        result = w_2.a(parentHeight, result, 31);
        // The lists hash and compare by content, so changing them after use as a map key changes
        // hashCode.
        result = (listPartImage.hashCode() + result) * 31;
        return listImage.hashCode() + result;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.b_2.c("CollageSelected(parentWidth=").append(parentWidth)
                .append(", parentHeight=").append(parentHeight).append(", listPartImage=").append(listPartImage)
                .append(", listImage=").append(listImage).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CollageSelected)) {
            return false;
        }
        CollageSelected other = (CollageSelected) o;
        if (parentWidth != other.parentWidth) {
            return false;
        }
        if (parentHeight != other.parentHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(listPartImage, other.listPartImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(listImage, other.listImage)) {
            return false;
        }
        return true;
    }
}
