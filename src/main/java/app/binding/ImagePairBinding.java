/*
 * Holds two AppCompatImageViews. rootView is itself an image view and is returned by b(), so this
 * layout's root is an image, not a container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import r1.a_2;

public final class ImagePairBinding implements a_2 {
    @NonNull
    public final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView image;

    public ImagePairBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
