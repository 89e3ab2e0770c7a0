/*
 * Binds a layout whose root is itself an AppCompatImageView and one more AppCompatImageView. b()
 * returns that root image view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import r1.a_2;

public final class TwoImageBinding implements a_2 {
    public final AppCompatImageView root;

    public final AppCompatImageView image;

    public TwoImageBinding(
            AppCompatImageView root,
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
