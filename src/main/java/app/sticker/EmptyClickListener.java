/*
 * A single shared click listener whose onClick ignores every click; it holds no state, so INSTANCE
 * serves all callers.
 */
package app.sticker;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
