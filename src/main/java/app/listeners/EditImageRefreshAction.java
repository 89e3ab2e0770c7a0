package app.listeners;

import com.calmedor.videomaker.activity.EditImage;
import kotlin.Unit;

/**
 * Invoking this only calls hideFunctionEditor on the owning EditImage.
 */
public final class EditImageRefreshAction extends me.i_2 implements le.a_2 {

    public final EditImage activity;

    public EditImageRefreshAction(final EditImage editImageActivity) {
        super(0);
        this.activity = editImageActivity;
    }

    @Override
    public final Object c() {
        final EditImage activity = this.activity;
        int defaultIndex = EditImage.DEFAULT_INDEX;
        activity.hideFunctionEditor();
        return Unit.INSTANCE;
    }
}
