package app.adapter;

import android.view.View;

import com.calmedor.core.model.TextPickerColorItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback lắng nghe click trên các item trong ColorListAdapter
 * - Khi người dùng chọn màu, gọi callback tương ứng
 *   để báo cho phía ngoài biết màu đã chọn
 */
public final class ColorClickListener implements View.OnClickListener {

    public final ColorListAdapter owner;
    public final TextPickerColorItem colorItem;
    public final int position;


    public ColorClickListener(ColorListAdapter owner, TextPickerColorItem colorItem, int position) {
        this.owner = owner;
        this.colorItem = colorItem;
        this.position = position;
    }

    // Khi user click vào một màu, gọi callback trong lambda của ColorListAdapter
    // để phía ngoài nhận màu mới được chọn
    @Override
    public final void onClick(View view) {
        // The callback runs while selectedPosition still holds the previous choice. The position
        // passed is the one captured at bind time.
        ColorListAdapter this$0 = owner;
        TextPickerColorItem $itemColor = colorItem;
        int $position = position;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($itemColor, "$itemColor");

        // Thông báo ra ngoài là người dùng chọn màu vị trí nào
        this$0.onColorSelected.invoke($itemColor, $position);

        // Ghi nhận vị trí hiện tại đang được chọn trong adapter
        this$0.selectedPosition = $position;

        // Vẽ lại danh sách để hiện viền highlight ở item được chọn
        this$0.notifyDataSetChanged();
    }
}
