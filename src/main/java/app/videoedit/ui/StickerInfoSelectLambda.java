/*
 * Passes the id of a tapped sticker-info item to the owning StickerFragment's view model as the
 * selected sticker. The model object itself is not kept.
 */
package app.videoedit.ui;

import com.calmedor.core.model.ModelDataStickerInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StickerInfoSelectLambda extends Lambda implements Function1 {
    public final StickerFragment owner;

    public StickerInfoSelectLambda(StickerFragment stickerFragment) {
        super(1);
        this.owner = stickerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ModelDataStickerInfo modelDataStickerInfo = (ModelDataStickerInfo) obj;
        // A null argument fails here with NullPointerException before the view model is touched.
        Intrinsics.checkNotNullParameter(modelDataStickerInfo, "it");
        owner.getViewModel().setSelectedSticker(modelDataStickerInfo.getId());
        return Unit.INSTANCE;
    }
}
