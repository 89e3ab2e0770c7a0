package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

/**
 * Holds the views of one layout. Every field is final and is set once, by the constructor.
 */
public final class ImageTextBinding2 implements a_2 {
    public final ConstraintLayout root;

    public final ConstraintLayout layout;

    public final View view;

    public final ImageView imageView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * Each argument is stored as given, without a null check, so a null stays null.
     */
    public ImageTextBinding2(
            ConstraintLayout root,
            ConstraintLayout layout,
            View view,
            ImageView imageView,
            AppCompatImageView iconView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.layout = layout;
        this.view = view;
        this.imageView = imageView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns root, not the inner layout field.
     */
    @Override
    public final View b() {
        return root;
    }
}
