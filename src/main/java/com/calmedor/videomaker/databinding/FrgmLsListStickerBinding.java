/*
 * Binds the frgm_ls_list_sticker layout: a sticker list plus a DownloadProgressBar, a percent
 * text, a download-free text and the viewDownloading container. inflate builds the tree and passes
 * its root to bind, which looks up five views by id; three of them are stored under names other
 * than their ids. Any missing view makes bind throw a NullPointerException with that id's resource
 * name.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.DownloadProgressBar;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/frgm_ls_list_sticker: inflate and bind look up each view by its id.
 */
public final class FrgmLsListStickerBinding implements ViewBinding {
    /**
     * Comes from bind's cast of the root, so the layout must have a ConstraintLayout at its root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DownloadProgressBar progressBar;

    @NonNull
    public final RecyclerView rvSticker;

    @NonNull
    public final MaterialTextView tvDownloadFree;

    @NonNull
    public final MaterialTextView tvProgress;

    @NonNull
    public final ConstraintLayout viewDownloading;

    public FrgmLsListStickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull DownloadProgressBar progressBar,
            @NonNull RecyclerView rvSticker,
            @NonNull MaterialTextView tvDownloadFree,
            @NonNull MaterialTextView tvProgress,
            @NonNull ConstraintLayout viewDownloading) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvSticker = rvSticker;
        this.tvDownloadFree = tvDownloadFree;
        this.tvProgress = tvProgress;
        this.viewDownloading = viewDownloading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmLsListStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmLsListStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that the returned view is the layout root that bind searches. The
        // parent, if given, only supplies layout params, and addView attaches afterwards, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.frgm_ls_list_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmLsListStickerBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // Lookups run in constructor order and stop at the first null, so once one view is missing
        // the later views are not searched.
        missingId: {
            // Field progressBar is found by R.id.progressDownload, rvSticker by
            // R.id.detailStickersRV and tvProgress by R.id.tvPercentDownload. A renamed id must
            // therefore be changed here, not only in the field.
            id = R.id.progressDownload;
            DownloadProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.detailStickersRV;
            RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
            if (rvSticker == null) {
                break missingId;
            }

            id = R.id.tvDownloadFree;
            MaterialTextView tvDownloadFree = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadFree == null) {
                break missingId;
            }

            id = R.id.tvPercentDownload;
            MaterialTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.viewDownloading;
            ConstraintLayout viewDownloading = ViewBindings.findChildViewById(rootView, id);
            if (viewDownloading == null) {
                break missingId;
            }

            return new FrgmLsListStickerBinding((ConstraintLayout) rootView, progressBar, rvSticker, tvDownloadFree, tvProgress, viewDownloading);
        }
        // Only reached through a break, so id is the first missing view's id. For example, a
        // layout without detailStickersRV yields a message ending in id/detailStickersRV.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
