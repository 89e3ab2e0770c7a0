package app.filter.list;

import android.view.View;

/**
 * Shared listener whose click changes nothing.
 */
public final class NoopClickListener implements View.OnClickListener {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override
    public final void onClick(View view) {
    }
}
