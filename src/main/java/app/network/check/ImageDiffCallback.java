package app.network.check;

import android.os.Bundle;

import androidx.recyclerview.widget.l_2;

import com.calmedor.core.model.ImageModelItem;

import d7.n_2;

import java.util.ArrayList;

/**
 * Compares images by position in oldList and newList. Positions must be in range, or get() throws
 * IndexOutOfBoundsException.
 */
public final class ImageDiffCallback extends l_2.b_2 {
    public final ArrayList<ImageModelItem> oldList;
    public final ArrayList<ImageModelItem> newList;

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        // Contents match only when the selected counts are equal.
        return this.newList.get(newItemPosition).getCountSelected() == this.oldList.get(oldItemPosition).getCountSelected();
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        // Item identity goes by path.
        return n_2.b(this.newList.get(newItemPosition).getPath(), this.oldList.get(oldItemPosition).getPath());
    }

    @Override
    public Object c(int oldItemPosition, int newItemPosition) {
        Object element = this.newList.get(newItemPosition);
        n_2.h(element, "newList[newItemPosition]");
        ImageModelItem newItem = (ImageModelItem)element;
        element = this.oldList.get(oldItemPosition);
        n_2.h(element, "oldList[oldItemPosition]");
        ImageModelItem oldItem = (ImageModelItem)element;
        // The payload carries only a changed count. For example, counts 2 to 3 give {"count": 3},
        // and equal counts give null.
        Bundle diffBundle = new Bundle();
        if (newItem.getCountSelected() != oldItem.getCountSelected()) {
            diffBundle.putInt("count", newItem.getCountSelected());
        }

        return diffBundle.size() == 0 ? null : diffBundle;
    }

    @Override
    public int d() {
        // d() is sized from newList and e() from oldList.
        return this.newList.size();
    }

    @Override
    public int e() {
        return this.oldList.size();
    }

    public ImageDiffCallback(ArrayList<ImageModelItem> oldList, ArrayList<ImageModelItem> newList) {
        super();
        n_2.i(oldList, "oldList");
        this.oldList = oldList;
        this.newList = newList;
    }
}
