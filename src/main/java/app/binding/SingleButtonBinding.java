/*
 * Holds a ConstraintLayout root and one MaterialButton, both set by the constructor, and b()
 * returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public SingleButtonBinding(ConstraintLayout rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public final View b() {
        return rootView;
    }
}
