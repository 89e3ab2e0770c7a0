/*
 * Holds a root ConstraintLayout with an icon and a PhotoView, the zoomable image view from the
 * PhotoView library, all passed in by the caller. b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import r1.a_2;

public final class PhotoBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final PhotoView photo;

    public PhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull PhotoView photo) {
        this.rootView = rootView;
        this.icon = icon;
        this.photo = photo;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
