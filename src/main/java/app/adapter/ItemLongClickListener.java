package app.adapter;

import android.view.View;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.binding.IconOverlayBinding;
import app.binding.IconPairBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback lắng nghe long-click trên item của SelectedImageAdapter (kind 0)
 * hoặc SortThumbAdapter (kind khác), dùng để khởi động kéo thả (drag & drop).
 *
 * Khi người dùng nhấn giữ item, callback sẽ:
 * - Với SortThumbAdapter: hiển thị viewOverlay.
 * - Rung phản hồi (haptic feedback).
 * - Gọi startDrag() cho holder.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * Chooses the casts done on long-click. 0 means IconPairBinding with SelectedImageAdapter, and
     * any other value means IconOverlayBinding with SortThumbAdapter. A mismatched pair throws
     * ClassCastException only when the item is long-pressed.
     */
    public final int kind;
    public final BaseAdapter owner;
    public final Object source;
    public final BaseViewHolder holder;

    // Constructor lưu binding, adapter, holder và loại listener để sử dụng khi long-click xảy ra
    public ItemLongClickListener(Object source, BaseAdapter owner, BaseViewHolder holder, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
        this.holder = holder;

    }

    // Khi long-click:
    // - Với SortThumbAdapter, hiện viewOverlay để làm nổi bật phần tử đang được kéo.
    // - Gọi startDrag để bắt đầu kéo thả.
    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                IconPairBinding binding = (IconPairBinding) source;
                SelectedImageAdapter adapter = (SelectedImageAdapter) owner;
                BaseViewHolder holder = this.holder;
                IconPairBinding $this_apply = binding;
                SelectedImageAdapter this$0 = adapter;
                BaseViewHolder $holder = holder;
                Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($holder, "$holder");
                // Long-press haptic with flags 3, which ignore both the view's and the system's
                // haptic settings, so it vibrates even when those are turned off.
                $this_apply.iconSecond.performHapticFeedback(0, 3);
                this$0.getItemTouchHelper().startDrag($holder);
                // Returning true consumes the long press, so no click fires on this item after the
                // drag starts.
                return true;

            default:
                IconOverlayBinding binding2 = (IconOverlayBinding) source;
                SortThumbAdapter adapter2 = (SortThumbAdapter) owner;
                BaseViewHolder holder2 = this.holder;
                IconOverlayBinding $this_apply2 = binding2;
                SortThumbAdapter this$02 = adapter2;
                BaseViewHolder $holder2 = holder2;
                Intrinsics.checkNotNullParameter($this_apply2, "$this_apply");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter($holder2, "$holder");
                View viewOverlay = $this_apply2.divider;
                Intrinsics.checkNotNullExpressionValue(viewOverlay, "viewOverlay");
                androidx.activity.q_2.n(viewOverlay);
                // Same haptic call and flags as for kind 0.
                $this_apply2.divider.performHapticFeedback(0, 3);
                this$02.touchHelper.startDrag($holder2);
                return true;

        }
    }
}
