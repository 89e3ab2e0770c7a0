/*
 * Binds the frgm_l3f_lut_3d_filter layout: a reset button, the filter list, a SeekBar and a
 * progress text under a ConstraintLayout root. inflate builds the tree and hands its root to bind.
 * bind resolves each view by id in constructor order and throws a NullPointerException naming the
 * first one not found.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/frgm_l3f_lut_3d_filter: inflate and bind look up each view by its id.
 */
public final class FrgmL3fLut3dFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnReset;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Looked up by R.id.tvProgress in bind. The type comes from the local variable, so a view of
     * another class with that id fails with ClassCastException when it is assigned.
     */
    @NonNull
    public final MaterialTextView tvProgress;

    public FrgmL3fLut3dFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnReset,
            @NonNull RecyclerView filterList,
            @NonNull SeekBar seekBar,
            @NonNull MaterialTextView tvProgress) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.filterList = filterList;
        this.seekBar = seekBar;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmL3fLut3dFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmL3fLut3dFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value as the layout root for bind. The parent, when given, only
        // shapes the layout params, and addView does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.frgm_l3f_lut_3d_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmL3fLut3dFilterBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // A break leaves id at the lookup that failed. Control cannot reach the end of the block
        // any other way, because its last statement returns.
        missingId: {
            id = R.id.btnReset;
            AppCompatImageView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            // The list's id is rvFilters while its field is filterList.
            id = R.id.rvFilters;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            MaterialTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            return new FrgmL3fLut3dFilterBinding((ConstraintLayout) rootView, btnReset, filterList, seekBar, tvProgress);
        }
        // getResourceName gives the full resource name, for example package:id/seekBar when the
        // SeekBar was the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
