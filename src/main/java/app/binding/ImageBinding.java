/*
 * Pairs a root ConstraintLayout with a single AppCompatImageView. Both are final and set once in
 * the constructor, and b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

public final class ImageBinding implements a_2 {
    public final ConstraintLayout root;

    public final AppCompatImageView image;

    public ImageBinding(
            ConstraintLayout root,
            AppCompatImageView image
    ) {
        this.root = root;
        this.image = image;
    }

    @Override
    public final View b() {
        return root;
    }
}
