/*
 * DiffUtil callback comparing two lists of ImageModelItem. Items match when their paths are equal,
 * and contents match when their selected counts are equal. A changed count is reported as a Bundle
 * payload, so a partial rebind can update only the count.
 */
package app.network.check;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.calmedor.core.model.ImageModelItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageDiffCallback extends DiffUtil.Callback {
    public final ArrayList<ImageModelItem> oldList;
    public final ArrayList<ImageModelItem> newList;

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only the selected count is compared, so other differences between two items with the
        // same path are not reported.
        return this.newList.get(newItemPosition).getCountSelected() == this.oldList.get(oldItemPosition).getCountSelected();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Intrinsics.areEqual is null-safe, so two items with null paths count as the same item.
        return Intrinsics.areEqual(this.newList.get(newItemPosition).getPath(), this.oldList.get(oldItemPosition).getPath());
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object element = this.newList.get(newItemPosition);
        Intrinsics.checkNotNullExpressionValue(element, "newList[newItemPosition]");
        ImageModelItem newItem = (ImageModelItem)element;
        element = this.oldList.get(oldItemPosition);
        Intrinsics.checkNotNullExpressionValue(element, "oldList[oldItemPosition]");
        ImageModelItem oldItem = (ImageModelItem)element;
        Bundle diffBundle = new Bundle();
        // For example, an old count of 2 and a new count of 3 give a Bundle with count=3; equal
        // counts leave it empty.
        if (newItem.getCountSelected() != oldItem.getCountSelected()) {
            diffBundle.putInt("count", newItem.getCountSelected());
        }

        // An empty bundle becomes null, which means no payload and a full rebind.
        return diffBundle.size() == 0 ? null : diffBundle;
    }

    @Override
    public int getNewListSize() {
        // getNewListSize() is sized from newList and getOldListSize() from oldList.
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    public ImageDiffCallback(ArrayList<ImageModelItem> oldList, ArrayList<ImageModelItem> newList) {
        super();
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        this.oldList = oldList;
        this.newList = newList;
    }
}
