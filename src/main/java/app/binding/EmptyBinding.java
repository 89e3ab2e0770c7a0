/*
 * Wraps a single ConstraintLayout with no child views and returns it from b(). The caller supplies
 * the already-created root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

public final class EmptyBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    public EmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
