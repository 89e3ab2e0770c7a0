/*
 * Gives typed access to layout frgm_trans_tool, whose ConstraintLayout root holds two recycler
 * views. The inflate overloads create the tree and pass it to bind, which finds both recycler
 * views by id and builds the instance, or throws a NullPointerException naming the first one it
 * could not find.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

/**
 * View binding of layout/frgm_trans_tool: inflate and bind look up each view by its id.
 */
public final class FrgmTransToolBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final RecyclerView rvTransition;

    public FrgmTransToolBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvCategory,
            @NonNull RecyclerView rvTransition) {
        this.rootView = rootView;
        this.rvCategory = rvCategory;
        this.rvTransition = rvTransition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmTransToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the tree detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmTransToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching so the root is returned; attaching happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.frgm_trans_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmTransToolBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // Breaking out leaves id at the failed lookup, e.g. R.id.rvTransition when only rvCategory
        // was found.
        missingId: {
            id = R.id.rvCategory;
            // Looks through the children of rootView, not rootView itself.
            RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.rvTransition;
            RecyclerView rvTransition = ViewBindings.findChildViewById(rootView, id);
            if (rvTransition == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a ConstraintLayout.
            return new FrgmTransToolBinding((ConstraintLayout) rootView, rvCategory, rvTransition);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
