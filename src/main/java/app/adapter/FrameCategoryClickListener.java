/*
 * Turns a tap on a category label into a selection. It reads the holder's current position,
 * fetches that item from the adapter's list, selects it and then reports it to onCategorySelected.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.core.model.FrameCategoryItem;

import app.base.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class FrameCategoryClickListener implements View.OnClickListener {

    public final BaseViewHolder holder;

    public final FrameCategoryAdapter adapter;

    public FrameCategoryClickListener(BaseViewHolder baseViewHolder, FrameCategoryAdapter frameCategoryAdapter) {
        this.holder = baseViewHolder;
        this.adapter = frameCategoryAdapter;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        FrameCategoryAdapter frameCategoryAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(frameCategoryAdapter, "this$0");
        int adapterPosition = viewHolder.getAdapterPosition();
        // getAdapterPosition returns -1 while the holder is unbound or being removed. Skipping
        // those taps keeps itemList.get from throwing IndexOutOfBoundsException.
        if (adapterPosition >= 0) {
            Object obj = frameCategoryAdapter.itemList.get(adapterPosition);
            Intrinsics.checkNotNullExpressionValue(obj, "itemList[adapterPosition]");
            FrameCategoryItem frameCategoryItem = (FrameCategoryItem) obj;
            // Selection is updated before the callback, so the callback is called after the new
            // item has been selected.
            frameCategoryAdapter.select(frameCategoryItem);
            frameCategoryAdapter.onCategorySelected.invoke(frameCategoryItem);
        }
    }
}
