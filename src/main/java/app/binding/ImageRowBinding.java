package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

/**
 * Holds three images, a divider and a text in one layout. Every field is final and is set once.
 */
public final class ImageRowBinding implements a_2 {
    public final ConstraintLayout root;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final AppCompatImageView thirdImage;

    public final View divider;

    public final MaterialTextView textView;

    /**
     * The three images share a type, so swapping them still compiles.
     */
    public ImageRowBinding(
            ConstraintLayout root,
            AppCompatImageView firstImage,
            AppCompatImageView secondImage,
            AppCompatImageView thirdImage,
            View divider,
            MaterialTextView textView
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.divider = divider;
        this.textView = textView;
    }

    @Override
    public final View b() {
        return root;
    }
}
