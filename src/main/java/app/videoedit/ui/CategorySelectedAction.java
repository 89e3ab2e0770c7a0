/*
 * Callback that EffectToolFragment hands to EffectCategoryAdapter. Each category it receives is
 * passed to the fragment's EffectViewModel.selectCategory, and it returns Unit.
 */
package app.videoedit.ui;

import com.calmedor.core.model.ItemEffectCategory;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategorySelectedAction extends Lambda implements Function1 {
    public final EffectToolFragment owner;

    @Override
    public final Object invoke(Object obj) {
        ItemEffectCategory category = (ItemEffectCategory) obj;
        // checkNotNullParameter throws at once on a null category, so the view model is never
        // reached with null.
        Intrinsics.checkNotNullParameter(category, "it");
        owner.getEffectViewModel().selectCategory(category);
        return Unit.INSTANCE;
    }

    public CategorySelectedAction(EffectToolFragment effectToolFragment) {
        super(1);
        this.owner = effectToolFragment;
    }
}
