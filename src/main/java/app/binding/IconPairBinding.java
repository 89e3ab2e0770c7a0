/*
 * Pairs a root ConstraintLayout with two AppCompatImageViews given by the caller. b() returns the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

public final class IconPairBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    /**
     * iconFirst and iconSecond share a type, so argument position is the only thing that keeps
     * them apart.
     */
    public IconPairBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond) {
        this.rootView = rootView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
