/*
 * Binds a row layout under a root ConstraintLayout, and b() gives back that root rather than any
 * of the images.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

/**
 * Holds three images, a ivTransitionSelected and a text in one layout. Every field is final and is set once.
 */
public final class ImageRowBinding implements a_2 {
    public final ConstraintLayout root;

    public final AppCompatImageView imgNone;

    public final AppCompatImageView ivShuffle;

    public final AppCompatImageView ivTransition;

    /**
     * This field is typed as View, not ImageView, so image methods on it need a cast that fails at
     * run time if the view is another class.
     */
    public final View ivTransitionSelected;

    public final MaterialTextView tvNameTransition;

    /**
     * imgNone, ivShuffle and ivTransition share a type, so their order is fixed only by position
     * and not checked by the compiler.
     */
    public ImageRowBinding(
            ConstraintLayout root,
            AppCompatImageView imgNone,
            AppCompatImageView ivShuffle,
            AppCompatImageView ivTransition,
            View ivTransitionSelected,
            MaterialTextView tvNameTransition
    ) {
        this.root = root;
        this.imgNone = imgNone;
        this.ivShuffle = ivShuffle;
        this.ivTransition = ivTransition;
        this.ivTransitionSelected = ivTransitionSelected;
        this.tvNameTransition = tvNameTransition;
    }

    @Override
    public final View b() {
        return root;
    }
}
