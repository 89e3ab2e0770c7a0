/*
 * Inflates the export screen layout and gathers its toolbar, preview, progress and share views
 * into one binding. inflate looks up each view by id and passes the results straight to the
 * constructor by position. The order of the findViewById calls must therefore match the
 * constructor's parameter order exactly. b() hands out the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.AppToolbar;

import r1.a_2;

/**
 * Holds a toolBar, preview frame, progress bar, several texts and seven icon views under one
 * ConstraintLayout.
 */
public final class ProgressScreenBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout listButtonShare;

    /**
     * overlayThumb and footerDivider are both plain View fields, so either can hold whatever view
     * type the layout places at its id.
     */
    @NonNull
    public final View overlayThumb;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    public final MaterialTextView btnMakeAnother;

    /**
     * progressBar and tvProgress are separate views: one is a ProgressBar, the other an
     * AppCompatTextView.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView groupFacebook;

    @NonNull
    public final ImageView groupInstagram;

    @NonNull
    public final ImageView groupMore;

    @NonNull
    public final ImageView groupTiktok;

    @NonNull
    public final ImageView groupYoutube;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivVideoCreate;

    /**
     * nativeAds is a FrameLayout container. This binding only holds it and adds nothing to it.
     */
    @NonNull
    public final FrameLayout nativeAds;

    @NonNull
    public final MaterialTextView tvGuide;

    @NonNull
    public final AppToolbar toolBar;

    @NonNull
    public final MaterialTextView tvShareTo;

    /**
     * Seven ImageView parameters sit side by side, from groupFacebook through ivVideoCreate. The two Views,
     * overlayThumb and footerDivider, are far apart. A swap among same-typed arguments compiles without
     * error, so follow this order, which differs from the field order.
     */
    public ProgressScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView btnMakeAnother,
            @NonNull ImageView groupFacebook, @NonNull ImageView groupInstagram, @NonNull ImageView groupMore,
            @NonNull ImageView groupTiktok, @NonNull ImageView groupYoutube, @NonNull ImageView ivPlay,
            @NonNull ImageView ivVideoCreate, @NonNull ConstraintLayout listButtonShare,
            @NonNull FrameLayout nativeAds, @NonNull View overlayThumb,
            @NonNull ProgressBar progressBar, @NonNull AppToolbar toolBar,
            @NonNull MaterialTextView tvGuide, @NonNull AppCompatTextView tvProgress,
            @NonNull MaterialTextView tvShareTo, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.listButtonShare = listButtonShare;
        this.overlayThumb = overlayThumb;
        this.footerDivider = footerDivider;
        this.tvProgress = tvProgress;
        this.btnMakeAnother = btnMakeAnother;
        this.progressBar = progressBar;
        this.groupFacebook = groupFacebook;
        this.groupInstagram = groupInstagram;
        this.groupMore = groupMore;
        this.groupTiktok = groupTiktok;
        this.groupYoutube = groupYoutube;
        this.ivPlay = ivPlay;
        this.ivVideoCreate = ivVideoCreate;
        this.nativeAds = nativeAds;
        this.tvGuide = tvGuide;
        this.toolBar = toolBar;
        this.tvShareTo = tvShareTo;
    }

    /**
     * b() returns rootView, not listButtonShare.
     */
    @Override
    @NonNull
    public final View b() {
        return rootView;
    }


    /** Inflates activity_export_video, the export screen. */
    @NonNull
    public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so its XML layout_ attributes are not turned into
        // layout params until the caller attaches it somewhere.
        View root = inflater.inflate(R.layout.activity_export_video, null, false);
        // Each findViewById result is inferred to the type of the matching parameter, so an id
        // whose view has another type fails with ClassCastException at this call. For example, the
        // seventh lookup, ivVideoCreate, must come before listButtonShare because the constructor
        // takes it at that position. The toolbar is looked up by R.id.toolBar.
        return new ProgressScreenBinding((ConstraintLayout) root,
                root.findViewById(R.id.btnMakeAnother),
                root.findViewById(R.id.groupFacebook), root.findViewById(R.id.groupInstagram),
                root.findViewById(R.id.groupMore), root.findViewById(R.id.groupTiktok),
                root.findViewById(R.id.groupYoutube), root.findViewById(R.id.ivPlay),
                root.findViewById(R.id.ivVideoCreate), root.findViewById(R.id.listButtonShare),
                root.findViewById(R.id.nativeAds), root.findViewById(R.id.overlayThumb),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.toolBar),
                root.findViewById(R.id.tvGuide), root.findViewById(R.id.tvProgress),
                root.findViewById(R.id.tvShareTo), root.findViewById(R.id.footerDivider));
    }
}
