/*
 * Factory behind FilterCategoryFragment.thumbnailHolder. It builds the filter-list page from the
 * owner's thumbnail bitmap and a LutFilterApplier bound to the owner. Reading bitmapThumb here is
 * what loads the thumbnail, and a null bitmap throws at the check below.
 */
package app.ui.filter;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.filter.list.FilterAdjustFragment;

public final class ThumbnailProvider extends Lambda implements Function0 {
    public final FilterCategoryFragment owner;

    public ThumbnailProvider(FilterCategoryFragment filterCategoryFragment) {
        super(0);
        this.owner = filterCategoryFragment;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap = (Bitmap) owner.bitmapThumb.getValue();
        Intrinsics.checkNotNullExpressionValue(bitmap, "thumb");
        final FilterCategoryFragment filterCategoryFragment = owner;
        LutFilterApplier lutFilterApplier = new LutFilterApplier(filterCategoryFragment);
        return new FilterAdjustFragment(bitmap, lutFilterApplier);
    }
}
