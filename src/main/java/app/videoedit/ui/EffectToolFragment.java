/*
 * Effect picker screen that keeps a category list and an effect list, each with its own adapter,
 * in step with EffectViewModel and VMVideoEdit. initView builds both adapters and starts loadData,
 * and observeData ties four LiveData streams to them. A category tap goes through
 * CategorySelectedAction to selectCategory. CategorySelectObserver reacts to categoryData by
 * filling the effect list and storing the category id in effectAdapter.mode, which
 * EffectListObserver and VMVideoEdit lookups then reuse.
 */
package app.videoedit.ui;

import android.content.Context;

import app.adapter.EffectAdapter;
import app.adapter.EffectCategoryAdapter;
import app.base.BaseBindingFragment;
import com.calmedor.core.model.DownloadState;
import app.editor.EffectViewModel;
import com.calmedor.core.model.EffectItem;
import app.listeners.MultiScreenObserver;
import app.listeners.MultiSwitchObserverThree;
import app.listeners.SettingsObserver;
import app.listeners.SpeedObserver;
import app.util.AppUtils;
import com.calmedor.core.model.EffectItemModel;
import com.calmedor.core.model.ItemEffectCategory;
import com.calmedor.videomaker.databinding.FrgmEffectToolBinding;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EffectToolFragment extends BaseBindingFragment<FrgmEffectToolBinding> {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * ViewModelLazy resolves this on its first getValue(). The owner provider calls
     * requireActivity(), so the first access must come after attach.
     */
    public final androidx.lifecycle.ViewModelLazy videoEditViewModel = (androidx.lifecycle.ViewModelLazy) androidx.fragment.app.r0_2.b(this, me.v_2.a(VMVideoEdit.class), new VideoEditStoreProvider(this), new VideoEditOwnerProvider(this), new VideoEditFactoryProvider(this));
    /**
     * Same lazy lookup as above, done for EffectViewModel with the Effect providers.
     */
    public final androidx.lifecycle.ViewModelLazy effectViewModel = (androidx.lifecycle.ViewModelLazy) androidx.fragment.app.r0_2.b(this, me.v_2.a(EffectViewModel.class), new EffectStoreProvider(this), new EffectOwnerProvider(this), new EffectFactoryProvider(this));
    /**
     * Both adapters are created in initView. The observers and restoreState use them without null
     * checks, so neither may run before initView.
     */
    public EffectCategoryAdapter categoryAdapter;
    public EffectAdapter effectAdapter;
    /**
     * Position in filterList that restoreState scrolls back to.
     */
    public int scrollPosition;

    public EffectToolFragment() {
        super(EffectToolBindingInflater.INSTANCE);
    }

    @Override
    public final void initView() {
        // Khởi tạo adapter cho danh mục
        categoryAdapter = new EffectCategoryAdapter(
                requireContext(),
                new CategorySelectedAction(this)
        );

        FrgmEffectToolBinding binding = (FrgmEffectToolBinding) this.binding;
        // checkNotNull throws if the base class has not set binding yet, so initView needs the
        // view to exist.
        Intrinsics.checkNotNull(binding);
        binding.categoryList.setAdapter(categoryAdapter);
        // Listener cho từng hiệu ứng
        effectAdapter = new EffectAdapter(
                false,
                requireContext(),
                true,
                new EffectItemClickHandler(this)
        );

        // Cài đặt RecyclerView lọc hiệu ứng
        binding = (FrgmEffectToolBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        binding.filterList.setAdapter(effectAdapter);

        // Tải dữ liệu ban đầu
        getEffectViewModel().loadData(requireContext(), Boolean.FALSE);
    }

    /**
     * All four observers use getViewLifecycleOwner(), so updates stop with the view. That call
     * throws if it is made while no view exists.
     */
    @Override
    public final void observeData() {
        // Quan sát cập nhật từng hiệu ứng
        getEffectViewModel().itemUpdates.observe(
                getViewLifecycleOwner(),
                new MultiSwitchObserverThree(new ModelDownloadStateObserver(), 3)
        );

        // Quan sát chọn danh mục
        getEffectViewModel().categoryData.observe(
                getViewLifecycleOwner(),
                new SettingsObserver(new CategorySelectObserver(), 3)
        );

        // Quan sát danh sách danh mục hiệu ứng
        getEffectViewModel().categories.observe(
                getViewLifecycleOwner(),
                new SpeedObserver(new CategoryListObserver(), 4)
        );

        // Quan sát danh sách hiệu ứng cho danh mục
        ((VMVideoEdit) videoEditViewModel.getValue()).effectItems.observe(
                getViewLifecycleOwner(),
                new MultiScreenObserver(new EffectListObserver(), 3)
        );
    }

    /**
     * Runs only when a category was saved and its index is not negative. For index 2, the category
     * list scrolls to position 3.
     */
    @Override
    public final void restoreState() {
        // Khôi phục trạng thái đã lưu
        if (getEffectViewModel().selectedCategory != null
                && getEffectViewModel().getSelectedCategoryIndex() >= 0) {

            FrgmEffectToolBinding binding = (FrgmEffectToolBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.categoryList.scrollToPosition(getEffectViewModel().getSelectedCategoryIndex() + 1);
            categoryAdapter.setSelectedItem(getEffectViewModel().selectedCategory);
            // Calling selectCategory again with the stored category repeats what a tap does
            // through CategorySelectedAction. This happens before filterList is scrolled.
            getEffectViewModel().selectCategory(getEffectViewModel().selectedCategory);
            binding = (FrgmEffectToolBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.filterList.scrollToPosition(scrollPosition);
        }
    }

    /**
     * Static accessor used by the inner observers. ViewModelLazy hands back the same instance once
     * it has been created.
     */
    public static final VMVideoEdit getVideoEditViewModel(EffectToolFragment fragment) {
        return (VMVideoEdit) fragment.videoEditViewModel.getValue();
    }

    public final EffectViewModel getEffectViewModel() {
        return (EffectViewModel) effectViewModel.getValue();
    }

    private final class ModelDownloadStateObserver extends Lambda implements Function1 {
        ModelDownloadStateObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            EffectItemModel model = (EffectItemModel) obj;
            // An ERROR state shows the network toast only while getContext() is non-null, so a
            // detached fragment skips the toast without failing.
            if (model.getStateDownload() == DownloadState.ERROR) {
                Context context = getContext();
                if (context != null) {
                    AppUtils.showNetworkToast(context);
                }
            }
            // The model index is shifted by one to get the adapter position: index 0 updates item
            // 1.
            int position = model.getIndex() + 1;
            ItemEffectCategory category = (ItemEffectCategory) categoryAdapter.selectedItem;
            // Rows change only while the selected category is named "static". A null selection
            // gives a null name and skips both branches. DOWNLOADING calls notifyItemChanged;
            // every other state calls refreshDownloadState.
            if (Intrinsics.areEqual(category != null ? category.getName() : null, "static")) {
                if (model.getStateDownload() == DownloadState.DOWNLOADING) {
                    effectAdapter.notifyItemChanged(position);
                } else {
                    effectAdapter.refreshDownloadState(position);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer được dùng khi chọn danh mục
     */
    private final class CategorySelectObserver extends Lambda implements Function1 {
        CategorySelectObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ItemEffectCategory category = (ItemEffectCategory) obj;
            // A null category is ignored, and the effect list and selection stay as they were.
            if (category != null) {
                // Stored first, because EffectListObserver later reads mode to reload effect
                // items for this category.
                effectAdapter.mode = category.getId();
                ArrayList<EffectItemModel> list = new ArrayList<>(getEffectViewModel().getItemsForCategory(category.getId(), true));
                // The ArrayList is a shallow copy. setSelected(false) changes the model objects
                // returned by getItemsForCategory, not separate copies.
                for (EffectItemModel model : list) {
                    model.setSelected(false);
                }
                effectAdapter.setItems(list);
                // updateSelection runs after setItems and after the flags are reset, so it works
                // on the fresh, fully deselected list.
                List<EffectItem> effectItems = getVideoEditViewModel(EffectToolFragment.this).getEffectItemsOf(category.getId());
                effectAdapter.updateSelection(effectItems);
                categoryAdapter.setSelectedItem(category);
            }
            return Unit.INSTANCE;
        }
    }

    private final class CategoryListObserver extends Lambda implements Function1 {
        CategoryListObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            List list = (List) obj;
            // The new ArrayList gives the adapter its own list object, so later changes to the
            // posted list do not reach it.
            categoryAdapter.setItems(new ArrayList<>(list));
            return Unit.INSTANCE;
        }
    }

    private final class EffectListObserver extends Lambda implements Function1 {
        EffectListObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The emitted list is not read. Each emission starts a fresh getEffectItemsOf lookup
            // instead.
            EffectAdapter adapter = effectAdapter;
            VMVideoEdit videoEdit = getVideoEditViewModel(EffectToolFragment.this);
            // Reloads with the adapter's last stored mode. Before any category is selected,
            // mode keeps its initial value.
            adapter.updateSelection(videoEdit.getEffectItemsOf(effectAdapter.mode));
            return Unit.INSTANCE;
        }
    }
}
