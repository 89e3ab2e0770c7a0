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
    public final AppCompatImageView icon;

    /**
     * overlay is typed as a plain View, so the field accepts whatever view type the layout holds.
     */
    @NonNull
    public final View overlay;

    public OverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull View overlay) {
        this.rootView = rootView;
        this.icon = icon;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
