/*
 * Holds two icons, an editable text field and a text view under a ConstraintLayout root. The
 * constructor sets each field once, and b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchBarBinding2 implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final AppCompatEditText searchInput;

    public final AppCompatTextView hintText;

    /**
     * leftIcon and rightIcon share the ImageView type, so passing them in the wrong order compiles
     * and swaps the two sides.
     */
    public SearchBarBinding2(ConstraintLayout rootView, ImageView leftIcon,
            ImageView rightIcon, AppCompatEditText searchInput, AppCompatTextView hintText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.searchInput = searchInput;
        this.hintText = hintText;
    }

    @Override
    public final View b() {
        return rootView;
    }
}
