/*
 * Stores two AppCompatImageView references, one of them serving as the root returned by b().
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImagePairBinding2 implements r1.a_2 {
    public final AppCompatImageView rootView;

    public final AppCompatImageView imageView;

    public ImagePairBinding2(AppCompatImageView rootView,
            AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public final View b() {
        return rootView;
    }
}
