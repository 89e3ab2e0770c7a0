/*
 * A no-argument callback that makes the photo picker's item list redraw by notifying its adapter
 * that all data changed.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.activity.PickPhotoActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PickPhotoResetAction extends Lambda implements Function0 {

    public final PickPhotoActivity activity;

    public PickPhotoResetAction(PickPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RecyclerView.Adapter adapter = activity.itemAdapter;
        // The adapter can be null before the list is set up, in which case the call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
