/*
 * Factory behind FilterCategoryFragment.lutCategory. It builds the AdjustFragment page from the
 * owner's filterInput and shared applyCallback, reading both when invoked.
 */
package app.ui.filter;

import app.adjust.AdjustFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterModelFactory extends Lambda implements Function0 {
    public final FilterCategoryFragment owner;

    public FilterModelFactory(FilterCategoryFragment filterCategoryFragment) {
        super(0);
        this.owner = filterCategoryFragment;
    }

    @Override
    public final Object invoke() {
        return new AdjustFragment(owner.filterInput, owner.applyCallback);
    }
}
