package adapter;

import android.view.View;

/**
 * The app's binding adapters that its data bindings call.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Draws the view selected; a value not yet known (null) reads as not selected.
     */
    public static void setSelected(View view, Boolean selected) {
        view.setSelected(selected != null && selected);
    }
}
