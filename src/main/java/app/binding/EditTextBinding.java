/*
 * Holds a text-entry layout: a root ConstraintLayout, an AppCompatEditText, a clear icon, a
 * divider View and three MaterialTextViews. The constructor sets every field once, and b() returns
 * the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

public final class EditTextBinding implements a_2 {
    public final ConstraintLayout root;

    public final MaterialTextView titleText;

    public final AppCompatImageView clearIcon;

    public final MaterialTextView hintText;

    public final View divider;

    public final AppCompatEditText inputText;

    public final MaterialTextView counterText;

    /**
     * titleText, hintText and counterText share a type, so the compiler cannot catch them passed
     * out of order. The expected order is title, clear icon, hint, divider, input, counter.
     */
    public EditTextBinding(
            ConstraintLayout root,
            MaterialTextView titleText,
            AppCompatImageView clearIcon,
            MaterialTextView hintText,
            View divider,
            AppCompatEditText inputText,
            MaterialTextView counterText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.clearIcon = clearIcon;
        this.hintText = hintText;
        this.divider = divider;
        this.inputText = inputText;
        this.counterText = counterText;
    }

    @Override
    public final View b() {
        return root;
    }
}
