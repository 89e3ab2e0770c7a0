/*
 * Single shared click listener whose onClick reads CtvtMyStudio.defaultIndex into a local and
 * changes no other state.
 */
package app.listeners;

import android.view.View;

import com.calmedor.videomaker.activity.CtvtMyStudio;

public final class MyStudioClickListener implements View.OnClickListener {

    public static final MyStudioClickListener INSTANCE;

    @Override
    public final void onClick(final View view) {
        int defaultIndex = CtvtMyStudio.defaultIndex;
    }

    static {
        INSTANCE = new MyStudioClickListener();
    }
}
