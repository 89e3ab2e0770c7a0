/*
 * Hosts four text-editing pages (TextColorFragment, LabelTextFragment, TextBorderFragment and
 * TextShadowFragment) in a ViewPager2, which a CounterViewModel counter switches instead of
 * swipes. initViews binds the counter model to the layout and builds the pages only when
 * VMVideoEdit's selected sticker has text info. initObservers turns each counter value into a page
 * index.
 */
package app.textedit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabFragmentAdapter;
import app.base.BaseBindingFragment;
import app.editor.CounterViewModel;
import app.listeners.MultiSwitchObserverTwo;

import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.core.model.TextStickerModelData;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.databinding.FrgmTextColorTcBinding;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import me.v_2;
import kotlin.Unit;

public final class TextEditTabsFragment extends BaseBindingFragment<FrgmTextColorTcBinding> {
    public TabFragmentAdapter pagerAdapter;
    public final ViewModelLazy viewModel;
    public final ViewModelLazy templateViewModel;
    public static final int INITIAL_TAB_INDEX;

    static {
        INITIAL_TAB_INDEX = 0;
    }

    @Override
    public final void initViews() {
        // Setting the lifecycle owner along with the counter model lets LiveData-backed binding
        // expressions in the layout update while the view is alive.
        Object object = this.binding;
        Intrinsics.checkNotNull(object);
        ((FrgmTextColorTcBinding) object).setViewModel((CounterViewModel) this.templateViewModel.getValue());
        object = this.binding;
        Intrinsics.checkNotNull(object);
        ((FrgmTextColorTcBinding) object).setLifecycleOwner(this.getViewLifecycleOwner());
        ModelDataStickerInfo it = ((VMVideoEdit) this.viewModel.getValue()).getSelectedSticker();
        // Without a selected sticker with text info, the pager gets no adapter and pagerAdapter
        // stays null.
        if (it == null) {
            return;
        }

        TextStickerModelData textInfo = it.getTextInfo();
        if (textInfo == null) {
            return;
        }

        // The order in which pages are added fixes their indices: 0 TextColorFragment, 1
        // LabelTextFragment, 2 TextBorderFragment and 3 TextShadowFragment. The counter mapping in
        // initObservers relies on this order.
        TabFragmentAdapter adapter = new TabFragmentAdapter(this.requireActivity());
        TextColorFragment textColorFragment = new TextColorFragment();
        String title = this.getString(R.string.tv_text_tool);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.tv_text_tool)");
        adapter.addFragment(textColorFragment, title);
        LabelTextFragment backgroundFragment = new LabelTextFragment();
        title = this.getString(R.string.background);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.background)");
        adapter.addFragment(backgroundFragment, title);
        TextBorderFragment borderFragment = new TextBorderFragment();
        title = this.getString(R.string.border);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.border)");
        adapter.addFragment(borderFragment, title);
        TextShadowFragment shadowFragment = new TextShadowFragment();
        title = this.getString(R.string.shadow);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.shadow)");
        adapter.addFragment(shadowFragment, title);
        this.pagerAdapter = adapter;

        object = this.binding;
        Intrinsics.checkNotNull(object);
        FrgmTextColorTcBinding tabsBinding = (FrgmTextColorTcBinding) object;
        ViewPager2 pager = tabsBinding.pager;
        TabFragmentAdapter currentAdapter = this.pagerAdapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPager");
            throw null;
        }
        pager.setAdapter(currentAdapter);
        // A limit of 4 with four pages keeps every page created, so TextColorFragment stays
        // attached and keeps receiving StickerUpdateEvent while another page is shown.
        tabsBinding.pager.setOffscreenPageLimit(4);
        // Swiping is turned off, so only the counter observer changes the page.
        tabsBinding.pager.setUserInputEnabled(false);
    }

    @Override
    public final void initObservers() {
        LiveData counterData = ((CounterViewModel) this.templateViewModel.getValue()).counter;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Maps the counter's 1-based value to a 0-based page: counter 1 shows page 0 and counter 3
        // shows page 2. A null value shows page 0, and ViewPager2 clamps an out-of-range index
        // such as -1 from counter 0.
        final class PageSelectionObserver extends Lambda implements Function1 {
            public PageSelectionObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object indexObject) {
                Integer currentIndex = (Integer) indexObject;
                Object bindingObject = TextEditTabsFragment.this.binding;
                Intrinsics.checkNotNull(bindingObject);
                ((FrgmTextColorTcBinding) bindingObject).pager.setCurrentItem(currentIndex != null ? currentIndex.intValue() - 1 : 0);
                return Unit.INSTANCE;
            }
        }

        PageSelectionObserver observer = new PageSelectionObserver();
        counterData.observe(viewLifecycleOwner, new MultiSwitchObserverTwo(observer, 2));
    }

    @Override
    public final void initListeners() {
    }

    public TextEditTabsFragment() {
        super(TabBindingInflater.INSTANCE);
        // Two models are resolved lazily: VMVideoEdit for the selected sticker and
        // CounterViewModel for page switching, each with its own set of three producers.
        this.viewModel = (ViewModelLazy) androidx.fragment.app.r0_2.b(this, v_2.a(VMVideoEdit.class), new TabViewModelStoreProducer(this), new TabFactoryProducer(this), new TabActivityProducer(this));
        this.templateViewModel = (ViewModelLazy) androidx.fragment.app.r0_2.b(this, v_2.a(CounterViewModel.class), new TemplateStoreProducer(this), new TemplateFactoryProducer(this), new TemplateActivityProducer(this));
    }
}
