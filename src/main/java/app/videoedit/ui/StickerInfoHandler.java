/*
 * Callback for a sticker entry in TextToolFragment. It passes the sticker's id to the fragment
 * view model's setSelectedSticker and returns Unit. A null argument fails at the parameter check
 * before the view model is reached.
 */
package app.videoedit.ui;

import com.calmedor.core.model.ModelDataStickerInfo;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerInfoHandler extends Lambda implements Function1 {
    public final TextToolFragment owner;

    public StickerInfoHandler(TextToolFragment textToolFragment) {
        super(1);
        this.owner = textToolFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ModelDataStickerInfo modelDataStickerInfo = (ModelDataStickerInfo) obj;
        Intrinsics.checkNotNullParameter(modelDataStickerInfo, "it");
        this.owner.getViewModel().setSelectedSticker(modelDataStickerInfo.getId());
        return Unit.INSTANCE;
    }
}
