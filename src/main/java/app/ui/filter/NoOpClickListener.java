/*
 * FIRST and SECOND are shared instances that differ only in kind, and both branches of onClick
 * behave alike. Lut3dFilterFragment passes FIRST, together with its binding, to a call in
 * setupViews.
 */
package app.ui.filter;

import android.view.View;

import app.filter.list.FilterAdjustFragment;

// Consumes clicks without doing anything
public final class NoOpClickListener implements View.OnClickListener {
    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
        } else {
        }
    }

    public static final NoOpClickListener FIRST = new NoOpClickListener(0);
    public static final NoOpClickListener SECOND = new NoOpClickListener(1);
}
