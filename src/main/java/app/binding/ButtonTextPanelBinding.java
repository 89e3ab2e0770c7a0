/*
 * Groups a ConstraintLayout root, a nested TwoButtonBinding and two text views. The constructor
 * stores each reference once, and b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonTextPanelBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    /**
     * This is a nested binding, so its two buttons are reached through this field rather than held
     * here directly.
     */
    public final TwoButtonBinding buttonPanel;

    public final TextView titleText;

    public final TextView subtitleText;

    public ButtonTextPanelBinding(ConstraintLayout rootView, TwoButtonBinding buttonPanel,
            TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.buttonPanel = buttonPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View b() {
        return rootView;
    }
}
