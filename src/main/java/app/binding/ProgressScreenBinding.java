package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.customview.AppToolbar;

import r1.a_2;

/**
 * Holds a toolbar, preview frame, progress bar, several texts and seven icon views under one
 * ConstraintLayout.
 */
public final class ProgressScreenBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final MaterialTextView bodyText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView iconBack;

    @NonNull
    public final ImageView iconClose;

    @NonNull
    public final ImageView iconDelete;

    @NonNull
    public final ImageView iconEdit;

    @NonNull
    public final ImageView iconPlay;

    @NonNull
    public final ImageView iconSave;

    @NonNull
    public final ImageView iconShare;

    @NonNull
    public final FrameLayout previewFrame;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Seven ImageView parameters sit side by side, from iconBack through iconShare. The two Views,
     * divider and footerDivider, are far apart. A swap among same-typed arguments compiles without
     * error, so follow this order, which differs from the field order.
     */
    public ProgressScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView bodyText,
            @NonNull ImageView iconBack, @NonNull ImageView iconClose, @NonNull ImageView iconDelete,
            @NonNull ImageView iconEdit, @NonNull ImageView iconPlay, @NonNull ImageView iconSave,
            @NonNull ImageView iconShare, @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout previewFrame, @NonNull View divider,
            @NonNull ProgressBar progressBar, @NonNull AppToolbar toolbar,
            @NonNull MaterialTextView subtitleText, @NonNull AppCompatTextView actionText,
            @NonNull MaterialTextView titleText, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.footerDivider = footerDivider;
        this.actionText = actionText;
        this.bodyText = bodyText;
        this.progressBar = progressBar;
        this.iconBack = iconBack;
        this.iconClose = iconClose;
        this.iconDelete = iconDelete;
        this.iconEdit = iconEdit;
        this.iconPlay = iconPlay;
        this.iconSave = iconSave;
        this.iconShare = iconShare;
        this.previewFrame = previewFrame;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * b() returns rootView, not contentLayout.
     */
    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
