/*
 * Holds a ConstraintLayout root, an AppCompatImageView and a plain View as final fields set by the
 * constructor, and b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconOverlayBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatImageView iconView;

    public final View divider;

    public IconOverlayBinding(ConstraintLayout rootView, AppCompatImageView iconView,
            View divider) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.divider = divider;
    }

    @Override
    public final View b() {
        return rootView;
    }
}
