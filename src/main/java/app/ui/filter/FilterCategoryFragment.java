/*
 * Hosts a two-page pager for one FilterInputSource: a filter-thumbnail page and an adjustment
 * page, with tabs titled from string resources. The constructor only wires lazy holders. Asking
 * for pagerAdapter builds the FilterAdjustFragment, which needs the scaled thumbnail bitmap, and
 * the AdjustFragment, which needs filterInput and applyCallback. Both pages report changes through
 * onSelectedChange with the useDefaultThumb flag. A false 'filter' argument opens the second page
 * instead of the first.
 */
package app.ui.filter;

import android.os.BaseBundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmedor.filtersdk.entities.FilterInputSource;
import com.calmedor.videomaker.R;

import java.util.List;

import app.listeners.RotateByAngleClickListener;
import app.binding.TabPagerBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.adjust.AdjustFragment;
import app.filter.list.FilterAdjustFragment;
import android.graphics.Bitmap;
import tabs.TitleStrategy;
import app.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;

public final class FilterCategoryFragment extends BaseBindingFragment<TabPagerBinding> {

    /**
     * FilterModelFactory reads this field when it is invoked, not when it is created, so this
     * field is assigned after lutCategory's holder is set up.
     */
    public final ApplyCallback applyCallback;
    public FilterInputSource filterInput;
    public Function1<? super Boolean, Unit> onSelectedChange;
    public final lang.Lazy<AdjustFragment> lutCategory;
    public final lang.Lazy<FilterPagerAdapter> pagerAdapter;
    public final lang.Lazy<FilterAdjustFragment> thumbnailHolder;
    public final lang.Lazy<Bitmap> bitmapThumb;

    public final Function0<Unit> onCancel;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Selects the bundled drawable over a scaled copy of the source in ThumbnailBitmapLoader.
     * ApplyCallback and LutFilterApplier both pass this value to onSelectedChange.
     */
    public boolean useDefaultThumb = false;

    public FilterCategoryFragment(FilterInputSource filterInput, Function1<? super Boolean, Unit> onSelectedChange, Function0<Unit> onCancel) {
        super(FilterCategoryBinder.INSTANCE);
        // Only filterInput is null-checked; the two callbacks are stored as given.
        Intrinsics.checkNotNullParameter(filterInput, "filterInput");
        this.filterInput = filterInput;
        this.onSelectedChange = onSelectedChange;
        this.onCancel = onCancel;
        ThumbnailBitmapLoader thumbnailBitmapLoader = new ThumbnailBitmapLoader(this);
        bitmapThumb = new lang.Lazy(thumbnailBitmapLoader);
        ThumbnailProvider thumbnailProvider = new ThumbnailProvider(this);
        thumbnailHolder = new lang.Lazy(thumbnailProvider);
        FilterModelFactory filterModelFactory = new FilterModelFactory(this);
        lutCategory = new lang.Lazy(filterModelFactory);
        applyCallback = new ApplyCallback(this);
        PagerAdapterFactory pagerAdapterFactory = new PagerAdapterFactory(this);
        pagerAdapter = new lang.Lazy(pagerAdapterFactory);
    }

    @Override
    public final void setupViews() {
        boolean showFilter;
        BaseBundle bundle = getArguments();
        // With no arguments at all, showFilter is false. With arguments that lack the 'filter'
        // key, it defaults to true.
        if (bundle == null || !bundle.getBoolean("filter", true)) {
            showFilter = false;
        } else {
            showFilter = true;
        }
        // binding must be set, so this only works while the fragment's view exists; checkNotNull
        // throws otherwise.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((TabPagerBinding) viewBinding).icon.setOnClickListener(new RotateByAngleClickListener(this, 3));
        // Tab titles are in page order, filter then adjust, matching the fragment order
        // PagerAdapterFactory builds.
        List titles = com.google.gson.internal.b_2.n(new String[]{getString(R.string.pager_filter), getString(R.string.pager_adjust)});
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        TabPagerBinding tabPagerBinding = (TabPagerBinding) viewBinding2;
        // Getting the adapter value here is what leads PagerAdapterFactory to build both page
        // fragments.
        tabPagerBinding.pager.setAdapter((FilterPagerAdapter) pagerAdapter.getValue());
        // With swiping disabled, pages change only through the tabs or setCurrentItem.
        tabPagerBinding.pager.setUserInputEnabled(false);
        TabLayout tabLayout = tabPagerBinding.tabs;
        ViewPager2 viewPager2 = tabPagerBinding.pager;
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, new TitleStrategy(titles, 3));
        // Links the tabs to the pager; fails if already linked or the pager has no adapter yet
        mediator.attach();
        if (showFilter) {
            tabPagerBinding.pager.setCurrentItem(0);
        } else {
            // The switch to the adjust page is posted on the pager and runs 500 ms later on the UI
            // thread.
            tabPagerBinding.pager.postDelayed(() -> tabPagerBinding.pager.setCurrentItem(1), 500);
        }
    }
}
