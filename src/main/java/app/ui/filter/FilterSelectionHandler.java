/*
 * Selection callback for Lut3dFilterFragment's VideoFilterAdapter. When an item is chosen, it
 * reapplies the adapter's selected item with the seek bar's current intensity, turning progress in
 * hundredths into a fraction.
 */
package app.ui.filter;

import app.binding.Lut3dFilterFragmentBinding;

import video.filter.FilterItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.base.BaseAdapter;

public final class FilterSelectionHandler extends Lambda implements Function1 {
    public final Lut3dFilterFragment owner;

    public FilterSelectionHandler(Lut3dFilterFragment lut3dFilterFragment) {
        super(1);
        this.owner = lut3dFilterFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterItem filterItem = (FilterItem) obj;
        Intrinsics.checkNotNullParameter(filterItem, "it");
        Lut3dFilterFragmentBinding lut3dFilterFragmentBinding = (Lut3dFilterFragmentBinding) owner.binding;
        Intrinsics.checkNotNull(lut3dFilterFragmentBinding);
        // Progress is read as hundredths; for example, 75 becomes 0.75f.
        float progress = ((float) lut3dFilterFragmentBinding.seekBar.getProgress()) / 100.0f;
        Lut3dFilterFragment lut3dFilterFragment = owner;
        BaseAdapter baseAdapter = lut3dFilterFragment.filterAdapter;
        if (baseAdapter != null) {
            // Uses the adapter's selectedItem rather than the incoming item, and applyFilter turns
            // a null selection into FilterItem.NONE.
            lut3dFilterFragment.applyFilter((FilterItem) baseAdapter.selectedItem, progress);
            return Unit.INSTANCE;
        }
        // Runs only when filterAdapter is still null, before setupViews assigns it, and throws
        // instead of returning.
        Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
        throw null;
    }
}
