/*
 * Callback run with a category, a position and the FilterAdapter when a category is chosen.
 * Position 0 resets the fragment to a fresh ImageFilter and reports the change. Any other
 * non-negative position smoothly scrolls the filter list to that category's row. Negative
 * positions do nothing.
 */
package app.filter.list;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.calmedor.videomaker.databinding.FrgmL3fLut3dFilterBinding;
import com.calmedor.filtersdk.entities.FilterCategory;
import gpufilter.ImageFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import scroll.PositionScroller;

public final class CategorySelectedAction extends Lambda implements Function3 {
    public final FilterAdjustFragment fragment;

    public CategorySelectedAction(FilterAdjustFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        FilterCategory filterCategory = (FilterCategory) object;
        int n = ((Number) object2).intValue();
        FilterAdapter filterAdapter = (FilterAdapter) object3;
        // A null category or adapter throws here before any state changes.
        Intrinsics.checkNotNullParameter(filterCategory, "cat");
        Intrinsics.checkNotNullParameter(filterAdapter, "adapter");
        // Position 0 rebuilds the controls from a new ImageFilter, then notifies onFilterChanged
        // with the fragment's current filter and null.
        if (n == 0) {
            this.fragment.updateControls(new ImageFilter());
            FilterAdjustFragment fragment = this.fragment;
            fragment.onFilterChanged.invoke(fragment.currentFilter, null);
        } else if (n > -1) {
            // The row comes from indexOf on the adapter's items, not from n; if the category is
            // absent, -1 is used as the target.
            int index = filterAdapter.items.indexOf(filterCategory);
            ViewBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            RecyclerView view = ((FrgmL3fLut3dFilterBinding) binding).filterList;
            Intrinsics.checkNotNullExpressionValue(view, "binding.rvFilters");
            Context context = view.getContext();
            RecyclerView.SmoothScroller smoothScroller = new PositionScroller(-1, context);
            smoothScroller.setTargetPosition(index);
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            // With no layout manager attached, the scroller is created but no scroll starts.
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
        return Unit.INSTANCE;
    }
}
