/*
 * Starts drag-to-reorder when a SlideThumbnailAdapter row is long-pressed. The press acts on the
 * row's viewOverlay through a helper call, gives haptic feedback from that view, and hands the
 * row's holder to the adapter's ItemTouchHelper.
 */
package app.adapter;

import android.view.View;

import app.base.BaseViewHolder;
import app.binding.OverlayBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Long-click trên item của SlideThumbnailAdapter: hiện viewOverlay,
 * rung phản hồi và bắt đầu kéo thả holder.
 */
public final class HolderLongClickListener implements View.OnLongClickListener {


    public final OverlayBinding binding;
    public final SlideThumbnailAdapter owner ;
    public final BaseViewHolder holder;

    public HolderLongClickListener(OverlayBinding binding, SlideThumbnailAdapter owner, BaseViewHolder holder) {
        this.binding = binding;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        OverlayBinding $this_apply = this.binding;
        SlideThumbnailAdapter this$0 = this.owner;
        BaseViewHolder $holder = this.holder;
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($holder, "$holder");
        View viewOverlay = $this_apply.viewOverlay;
        Intrinsics.checkNotNullExpressionValue(viewOverlay, "viewOverlay");
        androidx.activity.q_2.n(viewOverlay);
        $this_apply.viewOverlay.performHapticFeedback(0, 3);
        // Returning true consumes the long press, so no click is also delivered to the row.
        this$0.getItemTouchHelper().startDrag($holder);
        return true;
    }
}
