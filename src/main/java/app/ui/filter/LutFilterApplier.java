/*
 * Two-argument callback given to the thumbnail filter page. It stores the chosen source Filter and
 * its ImageFilter on the owner's filterInput, then notifies onSelectedChange with useDefaultThumb.
 * The ImageFilter must be non-null; the source is stored unchecked.
 */
package app.ui.filter;

import com.calmedor.filtersdk.entities.Filter;

import kotlin.jvm.internal.Intrinsics;
import gpufilter.ImageFilter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LutFilterApplier extends Lambda implements Function2 {
    public final FilterCategoryFragment owner;

    public LutFilterApplier(FilterCategoryFragment filterCategoryFragment) {
        super(2);
        this.owner = filterCategoryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageFilter imageFilter = (ImageFilter) obj;
        Filter filter = (Filter) obj2;
        Intrinsics.checkNotNullParameter(imageFilter, "lut3dFilter");
        // Both values are set before the listener runs, so the listener sees the new LUT.
        owner.filterInput.setLutSource(filter);
        owner.filterInput.setLut3dFilter(imageFilter);
        owner.onSelectedChange.invoke(Boolean.valueOf(owner.useDefaultThumb));
        return Unit.INSTANCE;
    }
}
