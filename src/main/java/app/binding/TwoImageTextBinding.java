/*
 * Holds a root ConstraintLayout with two AppCompatImageViews and two MaterialTextViews for a title
 * and subtitle. The constructor sets each final field once, and b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

public final class TwoImageTextBinding implements a_2 {
    public final ConstraintLayout root;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    /**
     * firstImage and secondImage share a type, as do titleText and subtitleText, so swapped
     * arguments compile.
     */
    public TwoImageTextBinding(
            ConstraintLayout root,
            AppCompatImageView firstImage,
            AppCompatImageView secondImage,
            MaterialTextView titleText,
            MaterialTextView subtitleText
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View b() {
        return root;
    }
}
