/*
 * Handles a tap on a filter row. If the tapped filter differs from the adapter's current
 * selection, it selects that filter and passes it to the adapter's callback.
 */
package video.filter;

import android.view.View;

import video.filter.FilterItem;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {

    public final MagicFilterAdapter adapter;
    public final FilterItem filter;

    public FilterClickListener(MagicFilterAdapter adapter, FilterItem filter) {
        this.adapter = adapter;
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        MagicFilterAdapter magicFilterAdapter = this.adapter;
        FilterItem filterItemModel = this.filter;
        Intrinsics.checkNotNullParameter(magicFilterAdapter, "this$0");
        Intrinsics.checkNotNullParameter(filterItemModel, "$filter");
        // Identity comparison, so tapping the filter that is already selected does nothing and the
        // callback is not called again.
        if (magicFilterAdapter.selectedItem != filterItemModel) {
            magicFilterAdapter.setSelectedItem(filterItemModel);
            magicFilterAdapter.onFilterSelected.invoke(filterItemModel);
        }
    }

}
