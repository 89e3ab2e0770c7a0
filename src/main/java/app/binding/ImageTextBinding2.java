/*
 * Holds a row layout: a root and an inner ConstraintLayout, a divider View, a plain ImageView, an
 * AppCompatImageView and two AppCompatTextViews for a music name and a total duration. The
 * constructor fills each final field once, and b() returns root, not the inner layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

public final class ImageTextBinding2 implements a_2 {
    public final ConstraintLayout root;

    public final ConstraintLayout layout;

    public final View divider;

    /**
     * This is a plain ImageView, unlike iconView, which is an AppCompatImageView.
     */
    public final ImageView icTick;

    public final AppCompatImageView iconView;

    public final AppCompatTextView tvMusicName;

    public final AppCompatTextView tvTotalDuration;

    public ImageTextBinding2(
            ConstraintLayout root,
            ConstraintLayout layout,
            View divider,
            ImageView icTick,
            AppCompatImageView iconView,
            AppCompatTextView tvMusicName,
            AppCompatTextView tvTotalDuration
    ) {
        this.root = root;
        this.layout = layout;
        this.divider = divider;
        this.icTick = icTick;
        this.iconView = iconView;
        this.tvMusicName = tvMusicName;
        this.tvTotalDuration = tvTotalDuration;
    }

    @Override
    public final View b() {
        return root;
    }
}
