/*
 * One listener class handles clicks for three lists. Kind 0 handles the add cell of the effect
 * list, kind 1 the edit button of a music row, and any other kind a category header in the filter
 * list. The meaning of first and second depends on kind, and the casts in onClick throw
 * ClassCastException if the constructor got other types.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.list.FilterAdapter;
import app.base.BaseViewHolder;
import com.calmedor.core.model.MusicItemData;
import com.calmedor.filtersdk.entities.FilterCategory;

import kotlin.jvm.internal.Intrinsics;

/** Click listener shared by several adapters; {@code kind} selects which action runs. */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * 0, 1, or anything else. Each case in onClick expects different types in first and second.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public MultiClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecyclerView.ViewHolder baseViewHolder = (BaseViewHolder) this.first;
                EffectAdapter2 effectAdapter2 = (EffectAdapter2) this.second;
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(effectAdapter2, "this$0");
                // Only the row currently at position 0 triggers onAddClick. A tap from any other
                // position, including -1 for an unbound holder, is ignored.
                if (baseViewHolder.getAdapterPosition() == 0) {
                    effectAdapter2.onAddClick.invoke();
                    return;
                }
                return;
            case 1:
                MusicAdapter musicAdapter = (MusicAdapter) this.first;
                MusicItemData musicItemData = (MusicItemData) this.second;
                Intrinsics.checkNotNullParameter(musicAdapter, "this$0");
                Intrinsics.checkNotNullParameter(musicItemData, "$item");
                musicAdapter.onEditClicked.invoke(musicItemData);
                return;
            default:
                FilterAdapter filterAdapter = (FilterAdapter) this.first;
                FilterCategory filterCategory = (FilterCategory) this.second;
                FilterAdapter.Companion companion = FilterAdapter.Companion;
                Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(filterCategory, "$category");
                // refreshSelection is called both before and after the category state changes
                // below.
                filterAdapter.refreshSelection();
                // Tapping a different category makes it the selected one and expands it. Tapping
                // the selected category again clears the selection and calls sortFilters, so the
                // header works as a toggle.
                if (!Intrinsics.areEqual(filterAdapter.selectedCategory, filterCategory)) {
                    filterAdapter.selectedCategory = filterCategory;
                    filterAdapter.expandCategory(filterCategory);
                } else if (Intrinsics.areEqual(filterAdapter.selectedCategory, filterCategory)) {
                    filterAdapter.selectedCategory = null;
                    filterAdapter.sortFilters();
                }
                // The index is looked up after expanding or sorting, so it is the category's place
                // in items after that change, or -1 if absent.
                int indexOf = filterAdapter.items.indexOf(filterCategory);
                // Tapping the category at index 0 also clears selectedFilter.
                if (indexOf == 0) {
                    filterAdapter.selectedFilter = null;
                }
                filterAdapter.refreshSelection();
                // The callback gets the category, its index boxed as an Integer, and the adapter
                // itself.
                filterAdapter.onCategoryClick.invoke(filterCategory, Integer.valueOf(indexOf), filterAdapter);
                return;
        }
    }
}
