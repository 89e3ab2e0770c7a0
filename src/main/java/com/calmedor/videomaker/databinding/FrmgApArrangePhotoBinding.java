/*
 * Gives typed access to layout frmg_ap_arrange_photo: a ConstraintLayout root holding an image
 * view, a LinearLayout and a RecyclerView. Either inflate overload builds the tree and calls bind;
 * bind can also wrap a tree inflated elsewhere. It finds the three children in field order and
 * returns a new instance, or throws a NullPointerException naming the first missing one.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

/**
 * View binding of layout/frmg_ap_arrange_photo: inflate and bind look up each view by its id.
 */
public final class FrmgApArrangePhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnMore;

    @NonNull
    public final LinearLayout linearArrange;

    @NonNull
    public final RecyclerView rvImageSelected;

    public FrmgApArrangePhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnMore,
            @NonNull LinearLayout linearArrange,
            @NonNull RecyclerView rvImageSelected) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.linearArrange = linearArrange;
        this.rvImageSelected = rvImageSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrmgApArrangePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, so the root gets no layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrmgApArrangePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root for bind; when
        // attachToParent is true, addView attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.frmg_ap_arrange_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrmgApArrangePhotoBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // A null lookup breaks here with id still holding that view's id; e.g. a tree missing
        // rvImageSelected reports R.id.rvImageSelected by name.
        missingId: {
            id = R.id.btnMore;
            AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.linearArrange;
            LinearLayout linearArrange = ViewBindings.findChildViewById(rootView, id);
            if (linearArrange == null) {
                break missingId;
            }

            id = R.id.rvImageSelected;
            RecyclerView rvImageSelected = ViewBindings.findChildViewById(rootView, id);
            if (rvImageSelected == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this throws ClassCastException.
            return new FrmgApArrangePhotoBinding((ConstraintLayout) rootView, btnMore, linearArrange, rvImageSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
