/*
 * Click listener whose onClick does nothing; attaching it makes a view take clicks without
 * reacting to them.
 */
package app.adjust;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
