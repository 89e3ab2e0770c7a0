/*
 * Holds two MaterialButtons and a FrameLayout under a ConstraintLayout root as final fields. The
 * constructor sets them, and b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class DualButtonFrameBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final MaterialButton leftButton;

    public final MaterialButton rightButton;

    public final FrameLayout containerLayout;

    public DualButtonFrameBinding(ConstraintLayout rootView, MaterialButton leftButton,
            MaterialButton rightButton, FrameLayout containerLayout) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.containerLayout = containerLayout;
    }

    /**
     * Returns the ConstraintLayout root, not the FrameLayout stored beside the buttons.
     */
    @Override
    public final View b() {
        return rootView;
    }
}
