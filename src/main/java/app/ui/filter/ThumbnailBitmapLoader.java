/*
 * Produces the bitmap behind FilterCategoryFragment.bitmapThumb. It returns a 150dp-wide scaled
 * copy of the filter input's source bitmap, or the bundled thumb_filter drawable when there is no
 * source or useDefaultThumb is set.
 */
package app.ui.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailBitmapLoader extends Lambda implements Function0 {
    public final FilterCategoryFragment owner;

    public ThumbnailBitmapLoader(FilterCategoryFragment filterCategoryFragment) {
        super(0);
        this.owner = filterCategoryFragment;
    }

    @Override
    public final Object invoke() {
        Bitmap bmpSource = owner.filterInput.getBmpSource();
        Bitmap bitmap = null;
        // With no source bitmap, bitmap stays null and the code falls through to the drawable
        // below.
        if (bmpSource != null) {
            if (owner.useDefaultThumb) {
                bitmap = BitmapFactory.decodeResource(owner.getResources(), R.drawable.thumb_filter);
            } else {
                // Scale the source down to a 150dp wide thumbnail, keeping its aspect ratio
                int reqWidth = (int) (((float) 150) * owner.requireContext().getResources().getDisplayMetrics().density);
                // At density 2.0, reqWidth is 300. A 1200x900 source gives a scale of 4.0 and a
                // 300x225 thumbnail, and a source narrower than reqWidth is scaled up.
                float scale = ((float) bmpSource.getWidth()) / reqWidth;
                bitmap = Bitmap.createScaledBitmap(bmpSource, reqWidth, (int) (((float) bmpSource.getHeight()) / scale), true);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(bmp, \u2026Bmp/scale).toInt(), true)");
            }
        }
        // Only the no-source case reaches the second decode; the other two paths already hold a
        // bitmap.
        if (bitmap != null) {
            return bitmap;
        }
        return BitmapFactory.decodeResource(owner.getResources(), R.drawable.thumb_filter);
    }
}
