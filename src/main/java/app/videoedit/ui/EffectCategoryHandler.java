/*
 * Callback given to EffectCategoryAdapter in EffectToolFragment2.setupViews. When it is invoked
 * with a category, it passes that category to the fragment's EffectViewModel.selectCategory and
 * returns Unit.
 */
package app.videoedit.ui;

import com.calmedor.core.model.ItemEffectCategory;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EffectCategoryHandler extends Lambda implements Function1 {
    public final EffectToolFragment2 owner;

    public EffectCategoryHandler(EffectToolFragment2 effectToolFragment2) {
        super(1);
        this.owner = effectToolFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemEffectCategory itemEffectCategory = (ItemEffectCategory) obj;
        // A null argument fails here with Kotlin's null-parameter exception, before the view model
        // is reached.
        Intrinsics.checkNotNullParameter(itemEffectCategory, "it");
        EffectToolFragment2 effectToolFragment2 = this.owner;
        effectToolFragment2.getEffectViewModel().selectCategory(itemEffectCategory);
        return Unit.INSTANCE;
    }
}
