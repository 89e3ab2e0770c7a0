/*
 * Keeps a root ConstraintLayout, one MaterialButton and one MaterialTextView in final fields set
 * once by the constructor. b() returns the root, so the button and text are reached only through
 * their own fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

public final class ButtonTextBinding implements a_2 {
    public final ConstraintLayout root;

    public final MaterialButton button;

    public final MaterialTextView textView;

    public ButtonTextBinding(
            ConstraintLayout root,
            MaterialButton button,
            MaterialTextView textView
    ) {
        this.root = root;
        this.button = button;
        this.textView = textView;
    }

    @Override
    public final View b() {
        return root;
    }
}
