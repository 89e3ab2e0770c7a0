/*
 * Inflates the frgm_effect_tool layout, checks that its required children exist and wraps the root
 * ScrollView with its two RecyclerViews. inflate always inflates detached and attaches afterward,
 * so bind runs on the same root either way. bind reports the first missing id by its resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.activity.p_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;

import r1.a_2;

public final class CategoryFilterBinding implements a_2 {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final RecyclerView filterList;

    public CategoryFilterBinding(@NonNull ScrollView rootView,
            @NonNull RecyclerView categoryList, @NonNull RecyclerView filterList) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.filterList = filterList;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static CategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand keeps the returned value equal to the
        // inflated layout rather than the parent, which the ScrollView cast in bind relies on.
        View root = inflater.inflate(R.layout.frgm_effect_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static CategoryFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before the null check, so a break out of this labeled block
        // leaves id naming the missing view. For example, if rvCategory is absent, id is
        // R.id.rvCategory when the exception is built.
        missingId: {
            id = R.id.layoutSeekbar;
            View layoutSeekbar = p_2.c(rootView, id);
            if (layoutSeekbar == null) {
                break missingId;
            }
            // The seek bar child must exist and is bound as a SeekBarTextBinding, but this binding
            // does not store the result.
            SeekBarTextBinding.bind(layoutSeekbar);

            id = R.id.rvCategory;
            RecyclerView categoryList = (RecyclerView) p_2.c(rootView, id);
            if (categoryList == null) {
                break missingId;
            }

            id = R.id.rvFilter;
            RecyclerView filterList = (RecyclerView) p_2.c(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ScrollView. A different root type fails here
            // with ClassCastException.
            return new CategoryFilterBinding((ScrollView) rootView, categoryList, filterList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
