package androidx.recyclerview.widget;

/**
 * Stands in for the shrunk name androidx.recyclerview.widget.p_2: the library's ItemTouchHelper
 * (attach as i), and in d_2 the app's drag callback base that R8 moved beside it, written from its
 * one subclass: items drag in every direction and do not swipe; a move hands on to h, a drop to a.
 */
public class p_2 extends ItemTouchHelper {
    public p_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public final void i(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    public abstract static class d_2 extends ItemTouchHelper.Callback {
        public abstract void h(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void i(RecyclerView.ViewHolder viewHolder);

        public void e(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }

        public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            h(recyclerView, viewHolder, target);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            i(viewHolder);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            a(recyclerView, viewHolder);
        }
    }
}
