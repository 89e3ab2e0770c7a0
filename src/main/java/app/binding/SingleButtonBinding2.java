/*
 * Pairs a root ConstraintLayout with one MaterialButton, both final and set once in the
 * constructor. b() returns the root, not the button.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import r1.a_2;

public final class SingleButtonBinding2 implements a_2 {
    public final ConstraintLayout root;

    public final MaterialButton actionButton;

    public SingleButtonBinding2(
            ConstraintLayout root,
            MaterialButton actionButton
    ) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    public final View b() {
        return root;
    }
}
