/*
 * Zero-argument action bound to one EditImage; each c() call hides the function editor and returns
 * Unit.INSTANCE.
 */
package app.listeners;

import com.calmedor.videomaker.activity.EditImage;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EditImageRefreshAction extends Lambda implements le.a_2 {

    /**
     * Set once at construction; every run acts on this instance.
     */
    public final EditImage activity;

    public EditImageRefreshAction(final EditImage editImageActivity) {
        super(0);
        this.activity = editImageActivity;
    }

    @Override
    public final Object c() {
        final EditImage activity = this.activity;
        activity.hideFunctionEditor();
        return Unit.INSTANCE;
    }
}
