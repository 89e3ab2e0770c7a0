/*
 * Handles a sticker tap from StickerListAdapter: it marks the item as selected and forwards it to
 * the owning fragment's selectStickerCallback.
 */
package app.videoedit.ui;

import com.calmedor.core.model.StickerItemModelData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StickerSelectLambda extends Lambda implements Function1 {
    public final StickerListFragment owner;

    public StickerSelectLambda(StickerListFragment stickerListFragment) {
        super(1);
        this.owner = stickerListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerItemModelData stickerItemModelData = (StickerItemModelData) obj;
        Intrinsics.checkNotNullParameter(stickerItemModelData, "it");
        // The flag is set on the shared item before the callback is checked, so it stays set even
        // when the callback is missing and this call throws.
        stickerItemModelData.setSelected(true);
        Function1 function1 = owner.selectStickerCallback;
        if (function1 != null) {
            function1.invoke(stickerItemModelData);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectSticker");
        throw null;
    }
}
