package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ItemViewHolder;

/**
 * Forwards the sticker at the holder's current adapter position to onItemDelete.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final StickerListAdapter adapter;
    public final int position;

    public ItemClickListener2(ItemViewHolder itemViewHolder, StickerListAdapter stickerListAdapter, int position) {
        this.holder = itemViewHolder;
        this.adapter = stickerListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        StickerListAdapter adapter = this.adapter;
        int position = viewHolder.getAdapterPosition();
        // Only react while the holder still has a valid position
        if (position >= 0) {
            // The item is looked up by the holder's current position, not the one captured at bind time.
            adapter.onItemDelete.invoke((com.calmedor.core.model.StickerItemModelData) adapter.itemList.get(position));
        }
    }
}
