/*
 * Holds a ConstraintLayout root with two MaterialButtons and a RecyclerView as public final
 * fields. The constructor sets each field once, and b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ButtonListBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final RecyclerView listView;

    public ButtonListBinding(ConstraintLayout rootView, MaterialButton firstButton,
            MaterialButton secondButton, RecyclerView listView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.listView = listView;
    }

    /**
     * Returns the root exactly as it was passed to the constructor, never one of its child views.
     */
    @Override
    public final View b() {
        return rootView;
    }
}
