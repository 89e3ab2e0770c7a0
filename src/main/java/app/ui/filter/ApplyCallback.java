/*
 * Zero-argument callback that reports the owning FilterCategoryFragment's current useDefaultThumb
 * flag to its onSelectedChange listener. FilterModelFactory hands it to the AdjustFragment it
 * builds.
 */
package app.ui.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ApplyCallback extends Lambda implements Function0 {
    public final FilterCategoryFragment owner;

    public ApplyCallback(FilterCategoryFragment filterCategoryFragment) {
        super(0);
        this.owner = filterCategoryFragment;
    }

    @Override
    public final Object invoke() {
        owner.onSelectedChange.invoke(Boolean.valueOf(owner.useDefaultThumb));
        return Unit.INSTANCE;
    }
}
