/*
 * Holds the views of one layout: a root ConstraintLayout, two MaterialButtons (positive and
 * negative), an icon, an inner ConstraintLayout and two MaterialTextViews. The constructor stores
 * each reference once in a final field, and b() returns root rather than the inner contentLayout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

public final class ButtonPanelBinding implements a_2 {
    public final ConstraintLayout root;

    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    public final AppCompatImageView icon;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView messageText;

    /**
     * References are stored exactly as given, with no null check. positiveButton and
     * negativeButton share a type, as do titleText and messageText, so a swapped pair still
     * compiles.
     */
    public ButtonPanelBinding(
            ConstraintLayout root,
            MaterialButton positiveButton,
            MaterialButton negativeButton,
            AppCompatImageView icon,
            ConstraintLayout contentLayout,
            MaterialTextView titleText,
            MaterialTextView messageText
    ) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public final View b() {
        return root;
    }
}
