/*
 * Click handler for one filter row. Clicking a different filter makes it the selected filter. The
 * new row is passed to selectPosition, and so is the previous selection's row; if that row is not
 * in the list, the row of the category containing it is used, then refreshSelection runs.
 * Re-clicking the selected filter only reaches onFilterClick when the thumbnail URL is the asset
 * thumbnail. Example: items [catA, f1, f2, catB], selected f2, click f1 gives n = 2, then
 * selectPosition(1) and selectPosition(2).
 */
package app.filter.list;

import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.calmedor.filtersdk.entities.Filter;
import com.calmedor.filtersdk.entities.FilterCategory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public final class FilterItemClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final Filter filter;
    public final FilterAdapter.FilterViewHolder holder;

    public FilterItemClickListener(FilterAdapter filterAdapter, Filter filter, FilterAdapter.FilterViewHolder filterViewHolder) {
        this.adapter = filterAdapter;
        this.filter = filter;
        this.holder = filterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter filterAdapter = this.adapter;
        Filter filter = this.filter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
        Intrinsics.checkNotNullParameter(filter, "$filter");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        if (!Intrinsics.areEqual(filterAdapter.selectedFilter, filter)) {
            // Last position of the previously selected filter in the list
            ArrayList items = filterAdapter.items;
            // Searching backwards from the end finds the last matching index; after previous(),
            // nextIndex() is that element's index.
            ListIterator iterator = items.listIterator(items.size());
            int n;
            while (true) {
                if (!iterator.hasPrevious()) {
                    // -1 means the old selection has no row of its own, e.g. it sits in a
                    // collapsed category or nothing was selected.
                    n = -1;
                    break;
                }
                if (Intrinsics.areEqual(iterator.previous(), filterAdapter.selectedFilter)) {
                    n = iterator.nextIndex();
                    break;
                }
            }
            // Category that contains the previously selected filter
            Iterator itemIterator = filterAdapter.items.iterator();
            Object category;
            while (true) {
                category = null;
                if (!itemIterator.hasNext()) {
                    break;
                }
                Object item = itemIterator.next();
                boolean found = false;
                if (item instanceof FilterCategory) {
                    Iterable categoryItems = ((FilterCategory) item).getItems();
                    String matchedPath = null;
                    if (categoryItems != null) {
                        // Collects every filter path of this category so the old selection can be
                        // matched by path rather than by object identity.
                        ArrayList paths = new ArrayList<>(be.g_2.E(categoryItems));
                        for (Filter categoryFilter : (Iterable<Filter>) categoryItems) {
                            paths.add(categoryFilter.getPath());
                        }
                        ListIterator pathIterator = paths.listIterator(paths.size());
                        while (pathIterator.hasPrevious()) {
                            String path = (String) pathIterator.previous();
                            Filter selectedFilter = filterAdapter.selectedFilter;
                            // When no filter was selected, null is compared with each path, so
                            // only a filter with a null path would match.
                            if (Intrinsics.areEqual(selectedFilter != null ? selectedFilter.getPath() : null, path)) {
                                matchedPath = path;
                                break;
                            }
                        }
                    }
                    found = matchedPath != null;
                }
                if (found) {
                    category = item;
                    break;
                }
            }
            // If no category holds the old selection, position 0 is used; a category taken from
            // items is always found again there.
            int categoryPosition = 0;
            if (category != null) {
                ArrayList categoryList = filterAdapter.items;
                ListIterator categoryIterator = categoryList.listIterator(categoryList.size());
                categoryPosition = -1;
                while (categoryIterator.hasPrevious()) {
                    if (Intrinsics.areEqual(categoryIterator.previous(), category)) {
                        categoryPosition = categoryIterator.nextIndex();
                        break;
                    }
                }
            }
            // selectedFilter is updated before any selectPosition call, so work triggered there
            // already sees the new selection.
            filterAdapter.selectedFilter = filter;
            filterAdapter.selectPosition(viewHolder.getAdapterPosition());
            if (n != -1) {
                filterAdapter.selectPosition(n);
            } else {
                filterAdapter.selectPosition(categoryPosition);
                FilterAdapter.refreshSelection(filterAdapter);
            }
        } else if (!TextUtils.equals(filterAdapter.thumbnailUrl, "file:///android_asset/thumb_filter.jpg")) {
            return;
        }
        // The clicked filter, not the previous one, is passed to the click callback.
        filterAdapter.onFilterClick.invoke(filter);
    }
}
