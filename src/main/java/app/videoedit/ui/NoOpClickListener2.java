/*
 * Shared click listener whose onClick ignores every click it receives.
 */
package app.videoedit.ui;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    @Override
    public final void onClick(View view) {
    }
}
