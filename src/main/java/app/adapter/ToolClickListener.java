package app.adapter;

import android.view.View;

import com.calmedor.core.model.DataToolItem;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener click cho item của [BaseToolAdapter]: lấy item tại vị trí của holder,
 * gọi callback chọn công cụ và đánh dấu item được chọn.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final BaseViewHolder $holder;
    public final BaseToolAdapter this$0;

    // Lưu holder và adapter
    public ToolClickListener(BaseViewHolder baseViewHolder, BaseToolAdapter baseToolAdapter) {
        this.$holder = baseViewHolder;
        this.this$0 = baseToolAdapter;
    }

    // Xử lý sự kiện click, lấy đúng item từ dữ liệu và gọi callback để xử lý ở ngoài
    @Override
    public final void onClick(View view) {
        BaseViewHolder $holder = this.$holder;
        BaseAdapter this$0 = this.this$0;
        Intrinsics.checkNotNullParameter($holder, "$holder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Vị trí hiện tại của holder trong adapter
        int position = $holder.getAdapterPosition();
        // The position is read at click time rather than captured at bind, so it follows moves. A
        // negative value means the holder has no place in the adapter, and the click is ignored.
        if (position >= 0) {
            Object obj = this$0.itemList.get(position);
            ToolMenuAdapter adapter2 = (ToolMenuAdapter) this$0;
            DataToolItem item = (DataToolItem) obj;
            Intrinsics.checkNotNullParameter(item, "item");
            // The callback runs before setSelectedItem, so during the callback the adapter still
            // holds the previously selected item.
            adapter2.onToolClick.invoke(item, position);
            adapter2.setSelectedItem(item);
        }
    }
}
