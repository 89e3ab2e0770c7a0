/*
 * Factory behind FilterCategoryFragment.pagerAdapter. It builds a FilterPagerAdapter on the host
 * activity whose pages are, in order, the thumbnail FilterAdjustFragment and the AdjustFragment.
 * Getting those two values here triggers the thumbnail load and the creation of the adjust page.
 */
package app.ui.filter;

import app.adjust.AdjustFragment;

import app.base.BaseBindingFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.filter.list.FilterAdjustFragment;

public final class PagerAdapterFactory extends Lambda implements Function0 {
    public final FilterCategoryFragment owner;

    public PagerAdapterFactory(FilterCategoryFragment filterCategoryFragment) {
        super(0);
        this.owner = filterCategoryFragment;
    }

    @Override
    public final Object invoke() {
        FilterCategoryFragment filterCategoryFragment = owner;
        // requireActivity throws if the fragment is detached, so this must run only while it is
        // attached.
        return new FilterPagerAdapter(filterCategoryFragment.requireActivity(), com.google.gson.internal.b_2.n(new BaseBindingFragment[]{(FilterAdjustFragment) filterCategoryFragment.thumbnailHolder.getValue(), (AdjustFragment) filterCategoryFragment.lutCategory.getValue()}));
    }
}
