package app.base;

import androidx.viewbinding.ViewBinding;

/**
 * Holder of the sticker adapters, whose rows are read through the plain ViewBinding type.
 */
public class ItemViewHolder extends BaseViewHolder<ViewBinding> {
    public ItemViewHolder(ViewBinding binding) {
        super(binding);
    }
}
