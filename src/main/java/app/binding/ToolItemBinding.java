/*
 * Holds the root, an inner container, an icon and a label for a single tool item layout; the
 * constructor only stores the given views, and b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ToolItemBinding implements r1.a_2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView label;

    /**
     * rootView and container are separate parameters of the same type, and nothing here requires
     * them to be different views.
     */
    public ToolItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout container, @NonNull final AppCompatImageView icon, @NonNull final MaterialTextView label) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }
}
