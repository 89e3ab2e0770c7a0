/*
 * Keeps one MaterialButton and five MaterialTextViews under a ConstraintLayout root as final
 * fields. The constructor stores them, and b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ControlPanelBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final MaterialTextView labelOne;

    public final MaterialTextView labelTwo;

    public final MaterialTextView labelThree;

    public final MaterialTextView labelFour;

    public final MaterialTextView labelFive;

    /**
     * Arguments match fields by position only. The five labels share one type, so two swapped
     * arguments still compile but connect the wrong text view to a field.
     */
    public ControlPanelBinding(ConstraintLayout rootView, MaterialButton actionButton,
            MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView labelThree,
            MaterialTextView labelFour, MaterialTextView labelFive) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    /**
     * Hands back the root that the constructor stored.
     */
    @Override
    public final View b() {
        return rootView;
    }
}
