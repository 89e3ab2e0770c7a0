/*
 * Holds five views of one layout that have already been found: a root ConstraintLayout plus
 * content, frame, icon and label. It hands the root back through b(). It finds nothing itself, so
 * whoever builds it must supply each view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

public final class CardBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final FrameLayout frame;

    /**
     * Parameters run content, frame, icon, label, while the fields are declared label, icon,
     * frame. Fields are assigned by name, so only the argument order matters to callers.
     */
    public CardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull FrameLayout frame, @NonNull AppCompatImageView icon, @NonNull MaterialTextView label) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.label = label;
        this.frame = frame;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
