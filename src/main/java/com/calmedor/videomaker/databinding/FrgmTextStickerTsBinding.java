/*
 * Gives typed access to layout frgm_text_sticker_ts: its ConstraintLayout root, an image view, a
 * LinearLayout and a RecyclerView. The inflate overloads create the tree and call bind, which
 * finds the three children in field order and builds the instance, or throws a
 * NullPointerException naming the first child it could not find.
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
 * View binding of layout/frgm_text_sticker_ts: inflate and bind look up each view by its id.
 */
public final class FrgmTextStickerTsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnClear;

    @NonNull
    public final LinearLayout layoutMenuTemplate;

    @NonNull
    public final RecyclerView rvTemplate;

    public FrgmTextStickerTsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnClear,
            @NonNull LinearLayout layoutMenuTemplate,
            @NonNull RecyclerView rvTemplate) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.layoutMenuTemplate = layoutMenuTemplate;
        this.rvTemplate = rvTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmTextStickerTsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a tree with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmTextStickerTsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed to false; parent only provides layout params, and attaching is
        // left to addView, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frgm_text_sticker_ts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmTextStickerTsBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // A failed lookup breaks out with id still set to that lookup; e.g. id is
        // R.id.layoutMenuTemplate when btnClear is found but layoutMenuTemplate is not.
        missingId: {
            id = R.id.btnClear;
            // Searches the children of rootView, not rootView itself.
            AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.layoutMenuTemplate;
            LinearLayout layoutMenuTemplate = ViewBindings.findChildViewById(rootView, id);
            if (layoutMenuTemplate == null) {
                break missingId;
            }

            id = R.id.rvTemplate;
            RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplate == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FrgmTextStickerTsBinding((ConstraintLayout) rootView, btnClear, layoutMenuTemplate, rvTemplate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
