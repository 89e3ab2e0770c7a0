/*
 * Handles a tap on a transition item. A tap on an item that is not yet selected, or on any item
 * named CUSTOM, is reported to the adapter's listener with the bind-time position; then that item
 * becomes the selection and every row is redrawn. A tap on an already selected item that is not
 * CUSTOM does nothing.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.ModelTransitionItem;

import java.util.Iterator;
import java.util.Objects;

public final class TransitionItemClickListener2 implements View.OnClickListener {
    public final ModelTransitionItem transitionItem;
    public final TransitionAdapter2 owner;
    public final int position;

    public TransitionItemClickListener2(ModelTransitionItem modelTransitionItem, TransitionAdapter2 transitionAdapter2, int i) {
        this.transitionItem = modelTransitionItem;
        this.owner = transitionAdapter2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ModelTransitionItem transitionItem = this.transitionItem;
        TransitionAdapter2 owner = this.owner;
        int position = this.position;
        // A custom transition is handled again even when it is already selected
        if (!transitionItem.isSelected() || Objects.equals(transitionItem.getName(), "CUSTOM")) {
            Iterator<Object> iterator = owner.itemList.iterator();
            ModelTransitionItem selectedItem = null;
            while (iterator.hasNext()) {
                ModelTransitionItem next = (ModelTransitionItem) iterator.next();
                if (next.isSelected()) {
                    selectedItem = next;
                    break;
                }
            }
            // The listener runs before select, so during the callback the adapter still holds the
            // previous selection.
            owner.getListener().invoke(position, transitionItem);
            owner.select(transitionItem);
            // A full refresh is needed because both the old and the new selected rows change
            // appearance.
            owner.notifyDataSetChanged();
        }
    }
}
