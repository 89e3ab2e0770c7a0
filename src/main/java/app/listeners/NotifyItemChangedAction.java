/*
 * No-argument action that tells the studio's list adapter the row at the stored position has
 * changed. It reads myStudioAdapter at call time, so it throws
 * UninitializedPropertyAccessException if the adapter has not been set yet. Otherwise it returns
 * Unit.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.activity.CtvtMyStudio;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyItemChangedAction extends Lambda implements le.a_2 {

    public final CtvtMyStudio studio;
    public final int position;

    public NotifyItemChangedAction(CtvtMyStudio ctvtMyStudio, int position) {
        super(0);
        this.studio = ctvtMyStudio;
        this.position = position;
    }

    @Override
    public final Object c() {
        RecyclerView.Adapter adapter = this.studio.myStudioAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myStudioAdapter");
            throw null;
        }
        adapter.notifyItemChanged(this.position);
        return Unit.INSTANCE;
    }
}
