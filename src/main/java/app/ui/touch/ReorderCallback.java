/*
 * Forwards two of its base class's callbacks to caller-supplied actions. h passes the adapter
 * positions of two view holders to moveAction; a runs the base implementation first and then calls
 * dropAction. The overrides e and i only check their arguments. Both action fields are public and
 * can be replaced after construction, and neither is null-checked.
 */
package app.ui.touch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReorderCallback extends p_2.d_2 {

    public Function2<? super Integer, ? super Integer, Unit> moveAction;
    public Function0<Unit> dropAction;

    public ReorderCallback(Function2<? super Integer, ? super Integer, Unit> moveAction, Function0<Unit> dropAction) {
        this.moveAction = moveAction;
        this.dropAction = dropAction;
    }

    /**
     * getAdapterPosition returns -1 for a holder that has no current position, and that -1 reaches
     * moveAction unchanged.
     */
    @Override
    public final void h(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Passes the adapter position of the dragged holder first, then that of the target. The target is not
        // null-checked here.
        moveAction.invoke(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public final void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Because the base implementation runs first, dropAction runs after the base class has
        // finished with the holder.
        super.a(recyclerView, viewHolder);
        dropAction.invoke();
    }

    @Override
    public final void e(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public final void i(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
