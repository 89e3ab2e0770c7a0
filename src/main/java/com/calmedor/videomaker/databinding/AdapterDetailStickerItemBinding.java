/*
 * Holds the item's root and three child views, which are found once when bind runs. Every inflate
 * overload inflates without attaching and then adds the root itself when asked, so bind always
 * receives the inflated root. bind looks up btnDelete, imgBorder and imgSticker in that order and
 * casts the root to ConstraintLayout.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

/**
 * View binding of layout/adapter_detail_sticker_item: inflate and bind look up each view by its id.
 */
public final class AdapterDetailStickerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnDelete;

    @NonNull
    public final View imgBorder;

    @NonNull
    public final AppCompatImageView sticker;

    public AdapterDetailStickerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnDelete,
            @NonNull View imgBorder,
            @NonNull AppCompatImageView sticker) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imgBorder = imgBorder;
        this.sticker = sticker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDetailStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDetailStickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static AdapterDetailStickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params. Attaching happens separately,
        // after inflation.
        View root = inflater.inflate(R.layout.adapter_detail_sticker_item, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDetailStickerItemBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // Each failed lookup leaves id set to the missing view's id and jumps past the constructor
        // call to the throw below.
        missingId: {
            id = R.id.btnDelete;
            AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.imgBorder;
            View imgBorder = ViewBindings.findChildViewById(rootView, id);
            if (imgBorder == null) {
                break missingId;
            }

            // The sticker field holds the view whose id is imgSticker.
            id = R.id.imgSticker;
            AppCompatImageView sticker = ViewBindings.findChildViewById(rootView, id);
            if (sticker == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout causes a ClassCastException here.
            return new AdapterDetailStickerItemBinding((ConstraintLayout) rootView, btnDelete, imgBorder, sticker);
        }
        // getResourceName returns the full package:type/entry name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
