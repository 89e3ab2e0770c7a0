/*
 * Handles a sticker picked in the adapter: it marks the item as selected and passes it to the
 * fragment's onStickerSelected callback if one is set.
 */
package app.sticker;

import kotlin.Unit;

import com.calmedor.core.model.StickerItemModelData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StickerSelectHandler extends Lambda implements Function1 {

    public final StickerListFragment fragment;

    public StickerSelectHandler(StickerListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        StickerItemModelData stickerItem = (StickerItemModelData) p1;
        // The item is marked selected even when no callback is set.
        stickerItem.setSelected(true);

        if (fragment.onStickerSelected != null) {
            fragment.onStickerSelected.invoke(stickerItem);
        }

        return Unit.INSTANCE;
    }
}
