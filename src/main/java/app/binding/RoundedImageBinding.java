/*
 * Keeps a root ConstraintLayout, a FrameLayout and two images: a RoundedImageView from the
 * roundedimageview library and a plain ImageView. Each field is set once in the constructor, and
 * b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import r1.a_2;

public final class RoundedImageBinding implements a_2 {
    public final ConstraintLayout root;

    public final FrameLayout frame;

    public final RoundedImageView roundedImage;

    public final ImageView image;

    public RoundedImageBinding(
            ConstraintLayout root,
            FrameLayout frame,
            RoundedImageView roundedImage,
            ImageView image
    ) {
        this.root = root;
        this.frame = frame;
        this.roundedImage = roundedImage;
        this.image = image;
    }

    @Override
    public final View b() {
        return root;
    }
}
