/*
 * A predicate that matches a StickerItemModelData whose local path equals the captured item's,
 * with two null paths counting as equal; all other fields are ignored.
 */
package app.editor;

import com.calmedor.core.model.StickerItemModelData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SameLocalPathFilter extends Lambda implements Function1 {

    public final StickerItemModelData localPath;

    public SameLocalPathFilter(StickerItemModelData stickerItemModelData) {
        super(1);
        this.localPath = stickerItemModelData;
    }

    @Override
    public final Object invoke(Object obj) {
        // There is no null check on the argument, so a null item throws NullPointerException here.
        StickerItemModelData itemModelData = (StickerItemModelData) obj;
        return Boolean.valueOf(Intrinsics.areEqual(itemModelData.getLocalPath(), this.localPath.getLocalPath()));
    }
}
