/*
 * Long-press handler that forwards the bound media item to the adapter's onItemLongClick.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.AppMediaItem;

public final class MediaLongClickListener implements View.OnLongClickListener {
    public final VideoItemAdapter adapter;
    public final AppMediaItem item;

    public MediaLongClickListener(VideoItemAdapter videoItemAdapter, AppMediaItem appMediaItem) {
        this.adapter = videoItemAdapter;
        this.item = appMediaItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        VideoItemAdapter adapter = this.adapter;
        AppMediaItem item = this.item;
        adapter.onItemLongClick.invoke(item);
        // Returning true marks the long press as consumed, so the view does not also fire a
        // regular click.
        return true;
    }
}
