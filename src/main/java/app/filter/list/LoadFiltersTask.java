/*
 * Task that loads an input source into the fragment's FilterAdapter. It stores the source's
 * thumbnail path and bitmap, then finds the first category holding a filter whose path equals the
 * LUT source's path. It expands and selects that category and makes the LUT the selected filter.
 * When no category matches, it picks a category via be.n_2.K and clears the filter selection. It
 * then jumps the list to the selected filter's row, or else the selected category's row, and
 * refreshes the adapter.
 */
package app.filter.list;

import android.graphics.Bitmap;
import com.calmedor.filtersdk.entities.Filter;
import com.calmedor.filtersdk.entities.FilterCategory;
import com.calmedor.filtersdk.entities.FilterInputSource;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadFiltersTask extends Lambda implements Function0 {
    public final boolean useAssetThumb;
    public final FilterInputSource entities;
    public final FilterAdjustFragment fragment;

    public LoadFiltersTask(FilterInputSource inputSource, FilterAdjustFragment fragment) {
        super(0);
        this.useAssetThumb = false;
        this.entities = inputSource;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The constructor sets useAssetThumb to false, so the path comes from getPathSource.
        String imagePath = this.useAssetThumb ? "file:///android_asset/thumb_filter.jpg" : this.entities.getPathSource();
        FilterAdapter filterAdapter = this.fragment.filterAdapter;
        // filterAdapter is a late-initialised property; reading it before setup throws
        // UninitializedPropertyAccessException.
        if (filterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
            throw null;
        }
        Filter lutSource = this.entities.getLutSource();
        Bitmap bmpSource = this.entities.getBmpSource();
        ScrollToPositionAction selectedAction = new ScrollToPositionAction(this.fragment);
        // A null path from the input source throws here, before the adapter is touched.
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        filterAdapter.thumbnailUrl = imagePath;
        filterAdapter.cachedBitmap = bmpSource;
        // Find the first category whose filters contain the path of the LUT source
        Iterator iterator = filterAdapter.items.iterator();
        Object object;
        boolean found;
        // Loop ends with object set to the first matching category, or null when none matches; a
        // null LUT source matches only a filter with a null path.
        do {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
            found = false;
            if (object instanceof FilterCategory) {
                Iterable items = ((FilterCategory) object).getItems();
                String matchedPath = null;
                if (items != null) {
                    ArrayList paths = new ArrayList<>(be.g_2.E(items));
                    for (Filter filter : (Iterable<Filter>) items) {
                        paths.add(filter.getPath());
                    }
                    ListIterator pathIterator = paths.listIterator(paths.size());
                    while (pathIterator.hasPrevious()) {
                        String path = (String) pathIterator.previous();
                        if (Intrinsics.areEqual(lutSource != null ? lutSource.getPath() : null, path)) {
                            matchedPath = path;
                            break;
                        }
                    }
                }
                found = matchedPath != null;
            }
        } while (!found);
        if (object == null) {
            ArrayList items = filterAdapter.items;
            ArrayList categories = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof FilterCategory) {
                    categories.add(item);
                }
            }
            FilterCategory filterCategory = (FilterCategory) be.n_2.K(categories);
            // If no category is picked, selectedCategory and selectedFilter keep their earlier
            // values, and those drive the scroll below.
            if (filterCategory != null) {
                filterAdapter.selectedCategory = filterCategory;
                filterAdapter.expandCategory(filterCategory);
                filterAdapter.selectedFilter = null;
            }
        } else if (object instanceof FilterCategory) {
            filterAdapter.expandCategory(filterAdapter.selectedCategory = (FilterCategory) object);
            filterAdapter.selectedFilter = lutSource;
        }
        Object selected = filterAdapter.selectedFilter;
        // The filter wins over the category; if neither is set, no scroll happens, and a value
        // missing from items scrolls to -1.
        if (selected != null || (selected = filterAdapter.selectedCategory) != null) {
            selectedAction.invoke(filterAdapter.items.indexOf(selected));
        }
        filterAdapter.refresh();
        return Unit.INSTANCE;
    }
}
