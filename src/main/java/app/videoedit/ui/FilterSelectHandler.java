/*
 * Callback the filter adapter runs with a filter item. It reads the current seek bar value and
 * scales it by 100, so progress 40 gives 0.4. It then applies the adapter's selected item at that
 * intensity through Lut3dFilterFragment.applyFilter.
 */
package app.videoedit.ui;

import app.base.BaseAdapter;
import app.binding.Lut3dFilterFragmentBinding;

import video.filter.FilterItem;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSelectHandler extends Lambda implements Function1 {
    public final Lut3dFilterFragment owner;

    public FilterSelectHandler(Lut3dFilterFragment lut3dFilterFragment) {
        super(1);
        this.owner = lut3dFilterFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterItem filterItem = (FilterItem) obj;
        // The argument is only null-checked. The filter applied is filterAdapter.selectedItem, so
        // the adapter's selection must already point at the tapped item.
        Intrinsics.checkNotNullParameter(filterItem, "it");
        Lut3dFilterFragmentBinding lut3dFilterFragmentBinding = (Lut3dFilterFragmentBinding) this.owner.binding;
        // Throws NullPointerException if the fragment's view binding has been cleared.
        Intrinsics.checkNotNull(lut3dFilterFragmentBinding);
        float progress = lut3dFilterFragmentBinding.seekBar.getProgress() / 100f;
        Lut3dFilterFragment lut3dFilterFragment = this.owner;
        BaseAdapter baseAdapter = lut3dFilterFragment.filterAdapter;
        // If filterAdapter was never set, UninitializedPropertyAccessException is thrown instead.
        if (baseAdapter != null) {
            lut3dFilterFragment.applyFilter((FilterItem) baseAdapter.selectedItem, progress);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
        throw null;
    }
}
