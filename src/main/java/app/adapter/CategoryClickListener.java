/*
 * Handles a tap on a transition category row. It reads the holder's position at click time rather
 * than at bind time. When the holder is still bound, it marks that category as the owning
 * adapter's selection and then passes the category to the adapter's click action.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.core.model.TransitionCategory;

import app.base.BaseViewHolder;

public final class CategoryClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final TransitionCategoryAdapter owner;

    public CategoryClickListener(BaseViewHolder viewHolder, TransitionCategoryAdapter transitionCategoryAdapter) {
        this.holder = viewHolder;
        this.owner = transitionCategoryAdapter;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        TransitionCategoryAdapter owner = this.owner;
        int adapterPosition = holder.getAdapterPosition();
        // getAdapterPosition returns a negative value while the holder is not bound to a position,
        // for example during a removal animation, and such taps are ignored.
        if (adapterPosition >= 0) {
            Object obj = owner.itemList.get(adapterPosition);
            TransitionCategory category = (TransitionCategory) obj;
            owner.select(category);
            owner.getOnClickAction().invoke(category);
        }
    }
}
