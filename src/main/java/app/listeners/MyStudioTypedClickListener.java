/*
 * Click listener selected by an int type, with three shared instances: MY_STUDIO holds 0, MUSIC
 * holds 1 and OTHER holds 2.
 */
package app.listeners;

import android.view.View;

import com.calmedor.videomaker.activity.CtvtMyStudio;

import app.ui.filter.Lut3dFilterFragment;

public final class MyStudioTypedClickListener implements View.OnClickListener {

    public static final MyStudioTypedClickListener MUSIC;
    public static final MyStudioTypedClickListener MY_STUDIO;
    public static final MyStudioTypedClickListener OTHER;
    public final int type;

    public MyStudioTypedClickListener(final int type) {
        this.type = type;
    }

    @Override
    public final void onClick(final View view) {
        // Type 0 reads CtvtMyStudio.defaultIndex, type 1 does nothing, and any other type reads
        // INITIAL_INDEX; no branch stores what it reads.
        switch (this.type) {
            case 0: {
                int defaultIndex = CtvtMyStudio.defaultIndex;
                break;
            }
            case 1: {
                break;
            }
            default: {
                // The fully qualified name picks the app.videoedit.ui class, not the imported
                // app.ui.filter one.
                final int initialIndex = app.videoedit.ui.Lut3dFilterFragment.INITIAL_INDEX;
                break;
            }
        }
    }

    static {
        MY_STUDIO = new MyStudioTypedClickListener(0);
        MUSIC = new MyStudioTypedClickListener(1);
        OTHER = new MyStudioTypedClickListener(2);
    }
}
