/*
 * Gives typed access to layout item_video_frame, whose FrameLayout root holds one image view. The
 * inflate overloads create the tree and call bind, which finds that image view and builds the
 * instance, or throws a NullPointerException naming it when it is absent.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

/**
 * View binding of layout/item_video_frame: inflate and bind look up each view by its id.
 */
public final class ItemVideoFrameBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, unlike the ConstraintLayout roots of the other view bindings in this
     * package; bind casts the root to it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView first;

    public ItemVideoFrameBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView first) {
        this.rootView = rootView;
        this.first = first;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the root comes back for bind; attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.item_video_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoFrameBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        missingId: {
            id = R.id.first;
            // Searches the children of rootView only.
            AppCompatImageView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemVideoFrameBinding((FrameLayout) rootView, first);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
