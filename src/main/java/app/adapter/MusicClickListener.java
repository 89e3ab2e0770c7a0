package app.adapter;

import android.view.View;

import com.calmedor.core.model.MusicItemData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback lắng nghe click trên các item trong MusicListAdapter
 * - Khi người dùng chọn bài khác bài đang chọn, reset thời gian của bài đó,
 *   cập nhật lại item đang chọn và gọi callback chọn nhạc
 */
public final class MusicClickListener implements View.OnClickListener {
    public final MusicItemData item;
    public final MusicListAdapter owner;
    public final int position;

    public MusicClickListener(MusicItemData item, MusicListAdapter owner, int position) {
        this.item = item;
        this.owner = owner;
        this.position = position;
    }

    // Khi user click vào một bài nhạc chưa được chọn, gọi callback trong lambda của MusicListAdapter
    // với bài nhạc và vị trí của nó
    @Override
    public final void onClick(View view) {
        MusicItemData $item = this.item;
        MusicListAdapter this$0 = this.owner;
        int $position = this.position;

        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clicking the item that is already selected does nothing: no time reset, no refresh and
        // no callback.
        if (!Intrinsics.areEqual($item, this$0.selectedItem)) {
            $item.resetTime();
            // Only the old selection's row is refreshed here. This listener neither changes
            // selectedItem nor refreshes the clicked row.
            MusicItemData musicItemData = (MusicItemData) this$0.selectedItem;
            if (musicItemData != null) {
                int indexOf = this$0.itemList.indexOf(musicItemData);
                if (indexOf >= 0) {
                    this$0.notifyItemChanged(indexOf);
                }
            }
            this$0.onMusicSelected.invoke($item, $position);
        }
    }
}
