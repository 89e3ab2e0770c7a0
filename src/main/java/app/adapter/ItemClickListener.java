package app.adapter;

import adapter.PickImageAdapter;

import android.view.View;

import com.calmedor.core.model.AlbumItem;
import com.calmedor.core.model.ImageModelItem;

import app.base.BaseAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback lắng nghe click trên các item trong AlbumListAdapter (kind 0)
 * hoặc ImageListAdapter (kind khác)
 * - Khi người dùng chọn item, gọi callback tương ứng với vị trí và item
 *   để xử lý phía ngoài
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 casts owner and item to AlbumListAdapter and AlbumItem, and any other value to
     * ImageListAdapter and ImageModelItem. The casts run on click, so a wrong pairing fails only
     * then.
     */
    public final int kind;
    public final BaseAdapter owner;
    /**
     * Position as of bind time. It goes to the callback unchanged even if the list shifts before
     * the click.
     */
    public final int position;
    public final Object item;


    // Lưu adapter, vị trí, item và loại listener
    public ItemClickListener(BaseAdapter owner, int position, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.item = item;

    }

    // Xử lý sự kiện click, ép đúng kiểu adapter và item theo kind rồi gọi callback để xử lý ở ngoài
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AlbumListAdapter adapter = (AlbumListAdapter) owner;
                AlbumItem albumItem = (AlbumItem) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(albumItem, "$item");
                adapter.onAlbumSelected.invoke(position, albumItem);
                return;

            default:
                PickImageAdapter adapter2 = (PickImageAdapter) owner;
                ImageModelItem imageModelItem = (ImageModelItem) item;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(imageModelItem, "$item");
                adapter2.getOnItemClick().invoke(position, imageModelItem);
                return;

        }
    }
}
