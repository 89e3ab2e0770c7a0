/*
 * Has the same shape as FrameItemBinding: a root ConstraintLayout with frame, icon, thumbnail,
 * badge and label views, all passed in by the caller. b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

public final class ThumbItemBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ImageView thumbnail;

    /**
     * The order is frame, icon, thumbnail, badge, label, not the field order. icon and badge are
     * both AppCompatImageView, so a swap compiles and shows only at run time as the wrong image.
     */
    public ThumbItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frame,@NonNull AppCompatImageView icon, @NonNull ImageView thumbnail,
            @NonNull AppCompatImageView badge,@NonNull MaterialTextView label) {
        this.rootView = rootView;
        this.badge = badge;
        this.frame = frame;
        this.label = label;
        this.icon = icon;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
