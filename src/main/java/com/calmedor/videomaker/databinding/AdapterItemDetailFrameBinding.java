/*
 * Keeps the frame item's root and four child views, which bind resolves in the order imgBorder,
 * imgDownload, imgFrame, imgNone. Both inflate overloads inflate detached and then add the root to
 * the parent only when attachToParent is true. Every path ends in bind, which either returns a
 * binding with all four views found or throws naming the first missing one.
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
 * View binding of layout/adapter_item_detail_frame: inflate and bind look up each view by its id.
 */
public final class AdapterItemDetailFrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View imgBorder;

    @NonNull
    public final AppCompatImageView imgDownload;

    @NonNull
    public final AppCompatImageView imgFrame;

    @NonNull
    public final AppCompatImageView imgNone;

    public AdapterItemDetailFrameBinding(@NonNull ConstraintLayout rootView,
            @NonNull View imgBorder,
            @NonNull AppCompatImageView imgDownload,
            @NonNull AppCompatImageView imgFrame,
            @NonNull AppCompatImageView imgNone) {
        this.rootView = rootView;
        this.imgBorder = imgBorder;
        this.imgDownload = imgDownload;
        this.imgFrame = imgFrame;
        this.imgNone = imgNone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemDetailFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no layout params from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemDetailFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while using false still gives the root layout params that fit that
        // parent, without adding it yet.
        View root = inflater.inflate(R.layout.adapter_item_detail_frame, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemDetailFrameBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // The labeled block lets any failed lookup skip straight to building the error message,
        // with id still holding the view that was not found.
        missingId: {
            id = R.id.imgBorder;
            View imgBorder = ViewBindings.findChildViewById(rootView, id);
            if (imgBorder == null) {
                break missingId;
            }

            // The download, frame and none icons are each required, so the layout must contain all
            // three ids.
            id = R.id.imgDownload;
            AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.imgFrame;
            AppCompatImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
            if (imgFrame == null) {
                break missingId;
            }

            id = R.id.imgNone;
            AppCompatImageView imgNone = ViewBindings.findChildViewById(rootView, id);
            if (imgNone == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with a ClassCastException.
            return new AdapterItemDetailFrameBinding((ConstraintLayout) rootView, imgBorder, imgDownload, imgFrame, imgNone);
        }
        // The message carries the resource's full name, such as package:id/entry, to point at the
        // layout's missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
