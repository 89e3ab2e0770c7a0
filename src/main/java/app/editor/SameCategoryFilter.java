/*
 * A predicate that matches an EffectItemModel with the same category name and index as the
 * captured item; the names are compared with null-aware equality.
 */
package app.editor;

import com.calmedor.core.model.EffectItemModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SameCategoryFilter extends Lambda implements Function1 {

    public final EffectItemModel categoryNameAndId;

    public SameCategoryFilter(EffectItemModel effectItemModel) {
        super(1);
        this.categoryNameAndId = effectItemModel;
    }

    @Override
    public final Object invoke(Object obj) {
        EffectItemModel effectItemModel = (EffectItemModel) obj;
        Intrinsics.checkNotNullParameter(effectItemModel, "it");
        // Both must match, so an item with the same name but a different index gives false.
        return Boolean.valueOf(Intrinsics.areEqual(effectItemModel.getCategoryName(), this.categoryNameAndId.getCategoryName()) && effectItemModel.getIndex() == this.categoryNameAndId.getIndex());
    }
}
