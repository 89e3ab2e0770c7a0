/*
 * One click handler serves two adapters, and kind decides whether the captured adapter and item
 * are a music list and a track or a filter list and a filter. The music case asks to play the
 * track; the filter case changes the selection only when the tapped filter is new.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.MusicItemData;

import app.base.BaseAdapter;
import video.filter.FilterItem;
import kotlin.jvm.internal.Intrinsics;
import video.filter.VideoFilterAdapter;

/** Play button of the music list (kind 0) or a filter item (any other kind). */
public final class FilterOrMusicClickListener implements View.OnClickListener {

    /**
     * Only 0 means music; every other value takes the filter branch. The casts in onClick
     * therefore throw ClassCastException if the adapter and item do not match kind.
     */
    public final int kind;

    public final BaseAdapter adapter;

    public final Object item;

    public FilterOrMusicClickListener(BaseAdapter baseAdapter, Object obj, int i) {
        this.kind = i;
        this.adapter = baseAdapter;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MusicAdapter musicAdapter = (MusicAdapter) this.adapter;
                MusicItemData musicItemData = (MusicItemData) this.item;
                Intrinsics.checkNotNullParameter(musicAdapter, "this$0");
                Intrinsics.checkNotNullParameter(musicItemData, "$item");
                musicAdapter.onPlayClicked.invoke(musicItemData);
                return;
            default:
                VideoFilterAdapter videoFilterAdapter = (VideoFilterAdapter) this.adapter;
                FilterItem filterItem = (FilterItem) this.item;
                Intrinsics.checkNotNullParameter(videoFilterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(filterItem, "$filter");
                // The comparison is by reference. Tapping the already selected filter does
                // nothing, so onFilterSelected fires only when the selection changes.
                if (videoFilterAdapter.selectedItem != filterItem) {
                    // The adapter's select runs before the callback, so the selection is already
                    // changed when the callback is called.
                    videoFilterAdapter.select(filterItem);
                    videoFilterAdapter.onFilterSelected.invoke(filterItem);
                }
                return;
        }
    }
}
