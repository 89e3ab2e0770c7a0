/*
 * Click listener that picks its action from an int type fixed at construction; MY_STUDIO holds
 * type 0 and OTHER holds type 1.
 */
package app.listeners;

import android.view.View;

import com.calmedor.videomaker.activity.CtvtMyStudio;

import app.ui.filter.Lut3dFilterFragment;

public final class ClickListenerByType implements View.OnClickListener {

    public static final ClickListenerByType MY_STUDIO;
    public static final ClickListenerByType OTHER;
    public final int type;

    public ClickListenerByType(final int type) {
        this.type = type;
    }

    @Override
    public final void onClick(final View view) {
        // Type 0 reads CtvtMyStudio.defaultIndex into a local and keeps nothing; any other type
        // returns at once.
        switch (this.type) {
            case 0: {
                int defaultIndex = CtvtMyStudio.defaultIndex;
                break;
            }
            default: {
                break;
            }
        }
    }

    static {
        MY_STUDIO = new ClickListenerByType(0);
        OTHER = new ClickListenerByType(1);
    }
}
