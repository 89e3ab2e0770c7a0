/*
 * Holds a ConstraintLayout root and two AppCompatButtons, all set once by the constructor, and b()
 * returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoButtonBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    /**
     * Both buttons share a type, so argument order alone decides which one becomes firstButton.
     */
    public TwoButtonBinding(ConstraintLayout rootView, AppCompatButton firstButton,
            AppCompatButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final View b() {
        return rootView;
    }
}
