package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.customview.AppToolbar;

import r1.a_2;

/**
 * Binding with a toolbar, preview, progress views and save/share buttons. Every field is non-null
 * and set once in the constructor.
 */
public final class ExportBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final MaterialTextView infoText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final FrameLayout previewFrame;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final AppCompatImageView previewIcon;

    @NonNull
    public final MaterialTextView noteText;

    @NonNull
    public final AppCompatImageView saveButton;

    /**
     * seekBar is android.widget.SeekBar, not the CutMusicSeekBar used elsewhere in this package.
     */
    @NonNull
    public final SeekBar seekBar;

    /**
     * scrollView is only a field. b() returns the ConstraintLayout rootView, never the ScrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ConstraintLayout overlayLayout;

    /**
     * The parameter order bears no relation to the field order. Many parameters share a type: five
     * MaterialTextViews, four ConstraintLayouts including rootView, four AppCompatImageViews and
     * two plain Views. A swapped argument therefore compiles and only shows at run time as the
     * wrong view.
     */
    public ExportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView previewIcon,
            @NonNull AppCompatImageView saveButton, @NonNull ConstraintLayout progressLayout,
            @NonNull AppCompatImageView shareButton, @NonNull ImageView previewImage,
            @NonNull FrameLayout previewFrame, @NonNull View bottomDivider,
            @NonNull ConstraintLayout overlayLayout, @NonNull ProgressBar progressBar,
            @NonNull SeekBar seekBar, @NonNull MaterialTextView footerText,
            @NonNull AppToolbar toolbar, @NonNull MaterialTextView infoText,
            @NonNull MaterialTextView noteText, @NonNull AppCompatTextView hintText,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText,
            @NonNull View divider,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.footerText = footerText;
        this.hintText = hintText;
        this.infoText = infoText;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.previewFrame = previewFrame;
        this.previewImage = previewImage;
        this.previewIcon = previewIcon;
        this.noteText = noteText;
        this.saveButton = saveButton;
        this.seekBar = seekBar;
        this.scrollView = scrollView;
        this.shareButton = shareButton;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.overlayLayout = overlayLayout;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
