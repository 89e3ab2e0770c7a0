package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

public final class OverlayBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgThumbnail;

    /**
     * viewOverlay is typed as a plain View, so the field accepts whatever view type the layout holds.
     */
    @NonNull
    public final View viewOverlay;

    public OverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgThumbnail, @NonNull View viewOverlay) {
        this.rootView = rootView;
        this.imgThumbnail = imgThumbnail;
        this.viewOverlay = viewOverlay;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
