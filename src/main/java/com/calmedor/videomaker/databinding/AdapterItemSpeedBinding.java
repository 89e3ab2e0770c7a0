/*
 * Holds the views of the adapter_item_speed layout in final fields. inflate builds the view tree
 * and passes its root to bind, which looks up cbDuration, infoLayout, line and tx under that root
 * by id and hands them to the constructor. bind also works on a root inflated elsewhere, and it
 * throws when any of the four views is absent.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

/**
 * View binding of layout/adapter_item_speed: inflate and bind look up each view by its id.
 */
public final class AdapterItemSpeedBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to ConstraintLayout, so a root of any other type
     * fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView cbDuration;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView tx;

    public AdapterItemSpeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView cbDuration,
            @NonNull ConstraintLayout infoLayout,
            @NonNull View line,
            @NonNull AppCompatTextView tx) {
        this.rootView = rootView;
        this.cbDuration = cbDuration;
        this.infoLayout = infoLayout;
        this.line = line;
        this.tx = tx;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the item's own root comes back, not the parent, and bind
        // searches the right tree. A non-null parent still supplies matching layout params. When
        // attachToParent is true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.adapter_item_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemSpeedBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // Each failed lookup breaks out with id still set to the id just searched, so the code
        // after the block names that view. The return runs only when all four views are found.
        missingId: {
            id = R.id.cbDuration;
            AppCompatImageView cbDuration = ViewBindings.findChildViewById(rootView, id);
            if (cbDuration == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tx;
            AppCompatTextView tx = ViewBindings.findChildViewById(rootView, id);
            if (tx == null) {
                break missingId;
            }

            return new AdapterItemSpeedBinding((ConstraintLayout) rootView, cbDuration, infoLayout, line, tx);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
