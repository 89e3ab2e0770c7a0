/*
 * Runs on a sticker tap. It clears the selected flag of every item in the adapter's list, sets the
 * flag on the captured item, requests a redraw and passes the item to onStickerSelected.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.StickerItemModelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Marks only the clicked sticker as selected and reports it. */
public final class StickerItemSelectLambda extends Lambda implements Function1 {

    public final StickerAdapter adapter;

    public final StickerItemModelData item;

    public StickerItemSelectLambda(StickerAdapter stickerAdapter, StickerItemModelData stickerItemModelData) {
        super(1);
        this.adapter = stickerAdapter;
        this.item = stickerItemModelData;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The selection lives in each item's own flag, not in an adapter field, so clearing every
        // flag first keeps at most one item selected.
        for (Object stickerItemModelData : this.adapter.itemList) {
            ((StickerItemModelData) stickerItemModelData).setSelected(false);
        }
        this.item.setSelected(true);
        // The redraw is requested before the callback runs, with every flag already updated.
        this.adapter.notifyDataSetChanged();
        this.adapter.getOnStickerSelected().invoke(this.item);
        return Unit.INSTANCE;
    }
}
