/*
 * Forwards each key event on a view, together with the stored view and app bar, to the behavior's
 * F method. Returning false leaves the event unconsumed, so normal key handling still runs
 * afterwards.
 */
package app.appbar;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyListener implements View.OnKeyListener {
    public final AppBarLayout.BaseBehavior behavior;

    public final View view;

    public final AppBarLayout appBarLayout;

    public AppBarKeyListener(final AppBarLayout.BaseBehavior behavior, final View view, final AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.view = view;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        behavior.F(event, view, appBarLayout);
        return false;
    }
}
