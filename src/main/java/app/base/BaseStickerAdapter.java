package app.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * List adapter of the sticker grids: holds the items; subclasses make and bind the holders.
 */
public abstract class BaseStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Object> itemList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
