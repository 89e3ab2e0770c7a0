/*
 * Binds the frgm_effect_tool layout, whose ScrollView root holds two RecyclerViews. bind finds
 * R.id.rvCategory and R.id.rvFilter under the root and stores them as categoryList and filterList,
 * so the field names differ from the ids. inflate produces the tree and calls bind, and a missing
 * view stops bind with a NullPointerException naming its id.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

/**
 * View binding of layout/frgm_effect_tool: inflate and bind look up each view by its id.
 */
public final class FrgmEffectToolBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the root to it. A root of another type fails with
     * ClassCastException.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final RecyclerView filterList;

    public FrgmEffectToolBinding(@NonNull ScrollView rootView,
            @NonNull RecyclerView categoryList,
            @NonNull RecyclerView filterList) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.filterList = filterList;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmEffectToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmEffectToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // bind must receive the inflated root, not the parent, which is why attaching is done with
        // addView instead of by the inflater. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frgm_effect_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmEffectToolBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        missingId: {
            id = R.id.rvCategory;
            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }

            // Reached only when rvCategory was found. If rvFilter is missing, id stays
            // R.id.rvFilter for the message after the block.
            id = R.id.rvFilter;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            return new FrgmEffectToolBinding((ScrollView) rootView, categoryList, filterList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
