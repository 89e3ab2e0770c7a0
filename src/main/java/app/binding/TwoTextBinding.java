/*
 * Holds two AppCompatTextViews: the first is the layout root that b() returns, and secondText is
 * the other.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import r1.a_2;

public final class TwoTextBinding implements a_2 {
    public final AppCompatTextView root;

    public final AppCompatTextView secondText;

    public TwoTextBinding(
            AppCompatTextView root,
            AppCompatTextView secondText
    ) {
        this.root = root;
        this.secondText = secondText;
    }

    @Override
    public final View b() {
        return root;
    }
}
