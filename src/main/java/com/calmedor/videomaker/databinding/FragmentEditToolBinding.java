/*
 * Holds the views of the fragment_edit_tool layout in final fields: four text views (btnAddImage,
 * btnChangeImage, btnDelete, btnEditImage) and the rvImages list. inflate creates the view tree
 * and passes its root to bind. bind finds each view under that root by id, in the order of the
 * constructor's parameters, and throws on the first one missing.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

/**
 * View binding of layout/fragment_edit_tool: inflate and bind look up each view by its id.
 */
public final class FragmentEditToolBinding implements ViewBinding {
    /**
     * Set from bind's cast of the root view, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnAddImage;

    @NonNull
    public final AppCompatTextView btnChangeImage;

    @NonNull
    public final AppCompatTextView btnDelete;

    @NonNull
    public final AppCompatTextView btnEditImage;

    @NonNull
    public final RecyclerView rvImages;

    public FragmentEditToolBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnAddImage,
            @NonNull AppCompatTextView btnChangeImage,
            @NonNull AppCompatTextView btnDelete,
            @NonNull AppCompatTextView btnEditImage,
            @NonNull RecyclerView rvImages) {
        this.rootView = rootView;
        this.btnAddImage = btnAddImage;
        this.btnChangeImage = btnChangeImage;
        this.btnDelete = btnDelete;
        this.btnEditImage = btnEditImage;
        this.rvImages = rvImages;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, while passing the parent
        // still lets the inflater build layout params for it. Adding the view afterwards has the
        // same effect as attaching, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_edit_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditToolBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // A lookup that returns null breaks out of this block with id still holding that view's
        // id, and the statement after the block reads it. So each assignment to id must come
        // before its lookup.
        missingId: {
            id = R.id.btnAddImage;
            AppCompatTextView btnAddImage = ViewBindings.findChildViewById(rootView, id);
            if (btnAddImage == null) {
                break missingId;
            }

            id = R.id.btnChangeImage;
            AppCompatTextView btnChangeImage = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeImage == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEditImage;
            AppCompatTextView btnEditImage = ViewBindings.findChildViewById(rootView, id);
            if (btnEditImage == null) {
                break missingId;
            }

            id = R.id.rvImages;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            return new FragmentEditToolBinding((ConstraintLayout) rootView, btnAddImage, btnChangeImage, btnDelete, btnEditImage, rvImages);
        }
        // For example, if btnDelete is absent after btnAddImage and btnChangeImage were found, id
        // is R.id.btnDelete. The message then ends with its full name, such as
        // package:id/btnDelete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
