/*
 * Gives typed access to layout panel_transition: a ConstraintLayout root with three image views,
 * two recycler views and a text view. The inflate overloads create the view tree and hand it to
 * bind, which looks the six children up in field order and returns a new instance holding them, or
 * throws a NullPointerException naming the first one missing. The fields are final, so an instance
 * keeps pointing at the same views for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

/**
 * View binding of layout/panel_transition: inflate and bind look up each view by its id.
 */
public final class PanelTransitionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivApplyAll;

    @NonNull
    public final AppCompatImageView ivApplyTransition;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView rvThumbnail;

    @NonNull
    public final RecyclerView rvTransition;

    @NonNull
    public final AppCompatTextView tvClips;

    public PanelTransitionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivApplyAll,
            @NonNull AppCompatImageView ivApplyTransition,
            @NonNull AppCompatImageView ivBack,
            @NonNull RecyclerView rvThumbnail,
            @NonNull RecyclerView rvTransition,
            @NonNull AppCompatTextView tvClips) {
        this.rootView = rootView;
        this.ivApplyAll = ivApplyAll;
        this.ivApplyTransition = ivApplyTransition;
        this.ivBack = ivBack;
        this.rvThumbnail = rvThumbnail;
        this.rvTransition = rvTransition;
        this.tvClips = tvClips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelTransitionBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached tree whose root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanelTransitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind expects;
        // a non-null parent still shapes its layout params, and addView then attaches it, which
        // throws on a null parent.
        View root = inflater.inflate(R.layout.panel_transition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanelTransitionBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // Each lookup that returns null jumps past the return with id left at that lookup; e.g. if
        // rvThumbnail is missing, the three image views are found first, rvTransition and tvClips
        // are never searched, and the message names rvThumbnail.
        missingId: {
            id = R.id.ivApplyAll;
            // findChildViewById looks only through the children of rootView.
            AppCompatImageView ivApplyAll = ViewBindings.findChildViewById(rootView, id);
            if (ivApplyAll == null) {
                break missingId;
            }

            id = R.id.ivApplyTransition;
            AppCompatImageView ivApplyTransition = ViewBindings.findChildViewById(rootView, id);
            if (ivApplyTransition == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rvThumbnail;
            RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (rvThumbnail == null) {
                break missingId;
            }

            id = R.id.rvTransition;
            RecyclerView rvTransition = ViewBindings.findChildViewById(rootView, id);
            if (rvTransition == null) {
                break missingId;
            }

            id = R.id.tvClips;
            AppCompatTextView tvClips = ViewBindings.findChildViewById(rootView, id);
            if (tvClips == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new PanelTransitionBinding((ConstraintLayout) rootView, ivApplyAll, ivApplyTransition, ivBack, rvThumbnail, rvTransition, tvClips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
