/*
 * Toggles the selection of one media item on click. The flag is flipped on the item first, and the
 * row's left icon is updated in place without a rebind. Then onItemSelect gets the item, and
 * onSelectionChanged gets the bind-time position with the new state.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.AppMediaItem;

import app.binding.ClipItemBinding;

public final class MediaItemClickListener implements View.OnClickListener {
    public final AppMediaItem item;
    public final VideoItemAdapter adapter;
    public final ClipItemBinding holder;
    public final int position;

    public MediaItemClickListener(AppMediaItem appMediaItem, ClipItemBinding clipItemBinding, VideoItemAdapter videoItemAdapter, int position) {
        this.item = appMediaItem;
        this.holder = clipItemBinding;
        this.adapter = videoItemAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppMediaItem item = this.item;
        ClipItemBinding binding = this.holder;
        VideoItemAdapter adapter = this.adapter;
        int position = this.position;
        // Flipping the flag before the callbacks means both of them see the updated value.
        item.setSelected(!item.isSelected());
        binding.leftIcon.setSelected(item.isSelected());
        adapter.onItemSelect.invoke(item);
        adapter.onSelectionChanged.invoke(Integer.valueOf(position), Boolean.valueOf(item.isSelected()));
    }
}
