/*
 * Wraps a root ConstraintLayout and the one MaterialTextView inside it, both handed in by the
 * caller. b() returns the root, never the label.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

public final class LabelBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView label;

    public LabelBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
