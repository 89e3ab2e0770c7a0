/*
 * Stateless click listener that ignores every click; its single INSTANCE can serve any number of
 * views.
 */
package app.videoedit.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
