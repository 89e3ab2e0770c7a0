/*
 * Passes key events that no view handled, together with the stored view and app bar, to the
 * behavior's F method. Returning false marks the event as still unhandled, so dispatch carries on
 * past this listener.
 */
package app.appbar;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarUnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final AppBarLayout.BaseBehavior behavior;

    public final View view;

    public final AppBarLayout appBarLayout;

    public AppBarUnhandledKeyListener(final AppBarLayout.BaseBehavior behavior, final View view, final AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.view = view;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final boolean onUnhandledKeyEvent(final View v, final KeyEvent event) {
        behavior.F(event, view, appBarLayout);
        return false;
    }
}
