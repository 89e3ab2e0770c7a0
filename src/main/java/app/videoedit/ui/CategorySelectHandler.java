/*
 * Callback given to EffectCategoryAdapter in EffectFragment.setupViews: a tapped category is cast
 * to ItemEffectCategory and passed to the effect view model's selectCategory, and Unit is returned
 * as Kotlin's Function1 requires.
 */
package app.videoedit.ui;

import com.calmedor.core.model.ItemEffectCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategorySelectHandler extends Lambda implements Function1 {
    public final EffectFragment fragment;

    public CategorySelectHandler(EffectFragment effectFragment) {
        super(1);
        fragment = effectFragment;
    }

    @Override
    public final Object invoke(Object value) {
        ItemEffectCategory it = (ItemEffectCategory) value;
        fragment.getEffectViewModel().selectCategory(it);
        return Unit.INSTANCE;
    }
}
