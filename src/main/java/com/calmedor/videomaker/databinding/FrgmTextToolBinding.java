/*
 * Gives typed access to layout frgm_text_tool: a ConstraintLayout root plus six children, namely
 * two text views, two image views, a LinearLayout and a RecyclerView, with the same field names
 * and types as FrgmStickerToolBinding. Callers either inflate, which creates the tree and hands it
 * to bind, or call bind on an existing tree. bind finds the children in field order and returns a
 * new instance, throwing on the first one that is absent.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

/**
 * View binding of layout/frgm_text_tool: inflate and bind look up each view by its id.
 */
public final class FrgmTextToolBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnAddText;

    @NonNull
    public final AppCompatTextView btnAddTextBig;

    @NonNull
    public final AppCompatImageView btnDelete;

    @NonNull
    public final AppCompatImageView btnEdit;
    @NonNull
    public final LinearLayout layoutAction;


    @NonNull
    public final RecyclerView stickerRV;

    /**
     * Copies each argument into its field with no null check; only bind ensures the views exist.
     */
    public FrgmTextToolBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnAddText,
            @NonNull AppCompatTextView btnAddTextBig,
            @NonNull AppCompatImageView btnDelete,
            @NonNull AppCompatImageView btnEdit,
            @NonNull LinearLayout layoutAction,
            @NonNull RecyclerView stickerRV) {
        this.rootView = rootView;
        this.btnAddText = btnAddText;
        this.btnAddTextBig = btnAddTextBig;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.layoutAction = layoutAction;
        this.stickerRV = stickerRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmTextToolBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params for the root and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmTextToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root, which bind
        // needs; addView then attaches it, and a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.frgm_text_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmTextToolBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // Lookups run in field order and stop at the first null; the break leaves id at the
        // missing view, so for a tree without stickerRV all five earlier views are found and the
        // message names stickerRV.
        missingId: {
            id = R.id.btnAddText;
            // Searches only below rootView; the root itself is never matched.
            AppCompatTextView btnAddText = ViewBindings.findChildViewById(rootView, id);
            if (btnAddText == null) {
                break missingId;
            }

            id = R.id.btnAddTextBig;
            AppCompatTextView btnAddTextBig = ViewBindings.findChildViewById(rootView, id);
            if (btnAddTextBig == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.layoutAction;
            LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutAction == null) {
                break missingId;
            }

            id = R.id.stickerRV;
            RecyclerView stickerRV = ViewBindings.findChildViewById(rootView, id);
            if (stickerRV == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new FrgmTextToolBinding((ConstraintLayout) rootView, btnAddText, btnAddTextBig, btnDelete, btnEdit, layoutAction, stickerRV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
