/*
 * Single-selection click callback for stickers: it clears the flag on every item in the adapter's
 * list, sets it on the clicked item, redraws all rows, then reports the item to onItemSelect.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.StickerItemModelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public final class StickerSelectLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final StickerListAdapter adapter;
    public final StickerItemModelData item;

    public StickerSelectLambda(StickerListAdapter stickerListAdapter, StickerItemModelData stickerItemModelData) {
        super(1);
        this.adapter = stickerListAdapter;
        this.item = stickerItemModelData;
    }

    @Override
    public final Unit invoke(View view) {
        Iterator<StickerItemModelData> it = (Iterator) this.adapter.itemList.iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
        this.item.setSelected(true);
        // A full redraw is needed because any row may have lost its selection in the loop above.
        this.adapter.notifyDataSetChanged();
        this.adapter.onItemSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
