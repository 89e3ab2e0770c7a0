/*
 * Predicate that matches image items by media id against a fixed target item.
 */
package app.editor;

import com.calmedor.core.model.ImageModelItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageMediaIdPredicate extends Lambda implements Function1 {
    public final ImageModelItem target;

    public ImageMediaIdPredicate(ImageModelItem imageModelItem) {
        super(1);
        this.target = imageModelItem;
    }

    @Override
    public final Object invoke(Object o) {
        ImageModelItem p1 = (ImageModelItem) o;
        Intrinsics.checkNotNullParameter(p1, "it");
        // Intrinsics.areEqual compares null-safely, so two null media ids also count as a match.
        return Boolean.valueOf(Intrinsics.areEqual(p1.getMediaId(), this.target.getMediaId()));
    }
}
