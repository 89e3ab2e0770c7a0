package app.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * List adapter whose rows are view bindings: a subclass makes a row's binding in
 * onCreateViewHolder(parent) and binds it in onBindViewHolder; each row is held in a
 * BaseViewHolder. Holds the items and the one selected item.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Object> itemList = new ArrayList<>();
    /**
     * Compared with equals by the subclasses when they bind; null selects nothing.
     */
    public Object selectedItem;

    public abstract ViewBinding onCreateViewHolder(ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(onCreateViewHolder(parent));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Replaces the items and redraws the list; setData is the same call.
     */
    public void setItems(Collection<?> items) {
        itemList.clear();
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    public void setData(Collection<?> items) {
        setItems(items);
    }

    /**
     * Selects item (null for none) and redraws the list; select and selectItem are the same call.
     */
    public void setSelectedItem(Object item) {
        selectedItem = item;
        notifyDataSetChanged();
    }

    public void select(Object item) {
        setSelectedItem(item);
    }

    public void selectItem(Object item) {
        setSelectedItem(item);
    }
}
