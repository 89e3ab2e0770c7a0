/*
 * Drives the effect picker, which has a category list and an effect list. Both lists are fed from
 * EffectViewModel, while the effects already chosen come from the VMVideoEdit editor model.
 * setupViews builds both adapters and asks EffectViewModel to load data. observeViewModel then
 * wires four LiveData streams: a category choice refills the effect list, category updates refill
 * the category list, download updates refresh single rows, and editor changes re-mark the chosen
 * effects. restoreSelection replays the stored category. Every observer reads the adapter fields,
 * so setupViews must run first.
 */
package app.videoedit.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EffectAdapter;
import app.adapter.EffectCategoryAdapter;
import app.base.BaseBindingFragment;
import app.binding.CategoryFilterBinding;
import app.editor.EffectViewModel;
import app.listeners.EditVideoObserver;
import app.listeners.MultiSwitchObserver;
import app.listeners.MultiSwitchObserverTwo;
import app.listeners.ObserverEventCallback;
import app.util.AppUtils;

import com.calmedor.core.model.DownloadState;
import com.calmedor.core.model.EffectItem;
import com.calmedor.core.model.EffectItemModel;
import com.calmedor.core.model.ItemEffectCategory;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EffectToolFragment2 extends BaseBindingFragment<CategoryFilterBinding> {

    public static final int INITIAL_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Row of the effect list that restoreSelection scrolls back to.
     */
    public int currentIndex;
    /**
     * ViewModelLazy resolves the VMVideoEdit editor model on the first getValue and returns the
     * same instance afterwards. It is read by getViewModel, getEditViewModel and the observers.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel;
    /**
     * The same kind of lazy lookup, here for EffectViewModel. That model holds the category list,
     * the per-category effect items and the stored selected category.
     */
    public final androidx.lifecycle.ViewModelLazy effectViewModelLazy;

    /**
     * Created in setupViews. Each read checks for null and throws
     * UninitializedPropertyAccessException, so any use before setupViews fails.
     */
    public EffectCategoryAdapter categoryAdapter;

    public EffectAdapter effectAdapter;

    public EffectToolFragment2() {
        super(EffectToolFragment2Inflater.INSTANCE);
        // Both lookups pass helper objects bound to this fragment. The creation-extras helpers
        // call requireActivity(), so the models can only be resolved while the fragment is
        // attached.
        this.viewModel = (androidx.lifecycle.ViewModelLazy) androidx.fragment.app.r0_2.b(this, me.v_2.a(VMVideoEdit.class), new EffectToolFragment2ViewModelStore(this), new EffectToolFragment2ActivityStore(this), new EffectToolFragment2ViewModelFactory(this));
        this.effectViewModelLazy = (androidx.lifecycle.ViewModelLazy) androidx.fragment.app.r0_2.b(this, me.v_2.a(EffectViewModel.class), new EffectToolFragment2EffectViewModelStore(this), new EffectToolFragment2EffectActivityStore(this), new EffectToolFragment2EffectViewModelFactory(this));
    }

    /**
     * Static accessor that lets the nested observer classes read the editor model through the lazy
     * field.
     */
    public static final VMVideoEdit getViewModel(EffectToolFragment2 fragment) {
        return (VMVideoEdit) fragment.viewModel.getValue();
    }

    public final VMVideoEdit getEditViewModel() {
        return getViewModel(this);
    }

    public final EffectViewModel getEffectViewModel() {
        return (EffectViewModel) this.effectViewModelLazy.getValue();
    }

    @Override
    public final void setupViews() {
        // EffectCategoryHandler forwards a chosen category to EffectViewModel.selectCategory. The
        // effect list itself is refilled only by the categoryData observer in observeViewModel.
        this.categoryAdapter = new EffectCategoryAdapter(requireContext(), new EffectCategoryHandler(this));

        CategoryFilterBinding bindingRef = (CategoryFilterBinding) this.binding;
        // Throws NullPointerException if the view binding is gone, for example when called after
        // the view is destroyed.
        Intrinsics.checkNotNull(bindingRef);

        RecyclerView recyclerView = bindingRef.categoryList;
        EffectCategoryAdapter effectCategoryAdapter = this.categoryAdapter;
        if (effectCategoryAdapter == null) {
            // The helper throws, so throw null is never reached. The same guard pattern protects
            // every adapter read below.
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
        recyclerView.setAdapter(effectCategoryAdapter);

        // This adapter is attached to filterList. Its mode field is later set to the chosen
        // category id and read back by EffectListObserver.
        this.effectAdapter = new EffectAdapter(false, requireContext(), true, new EffectItemClickHandler2(this));

        CategoryFilterBinding bindingRef2 = (CategoryFilterBinding) this.binding;
        Intrinsics.checkNotNull(bindingRef2);
        RecyclerView recyclerView2 = bindingRef2.filterList;
        EffectAdapter effectAdapter = this.effectAdapter;
        if (effectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
            throw null;
        }
        recyclerView2.setAdapter(effectAdapter);

        // Loading starts only after both adapter fields are assigned. Observer callbacks that read
        // them therefore do not hit the uninitialized-field check.
        getEffectViewModel().loadData(requireContext(), Boolean.TRUE);
    }

    @Override
    public final void observeViewModel() {
        // Observe item updates (downloading/error states)
        LiveData itemUpdates = getEffectViewModel().itemUpdates;
        // Every observer is tied to the view lifecycle owner. Each one is removed when the view is
        // destroyed and is not stacked up again when the view is recreated.
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        final class DownloadStateObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object update) {
                EffectItemModel updatedItem = (EffectItemModel) update;
                // The network toast fires for any ERROR update, whichever category is on screen.
                // It shows only while the fragment still has a context.
                if (updatedItem.getStateDownload() == DownloadState.ERROR) {
                    Context context = EffectToolFragment2.this.getContext();
                    if (context != null) {
                        AppUtils.showNetworkToast(context);
                    }
                }

                // Adapter rows are one ahead of model indices: item index 0 is row 1 and index 4
                // is row 5. restoreSelection applies the same +1 to the category list.
                int adapterPosition = updatedItem.getIndex() + 1;

                EffectCategoryAdapter effectCategoryAdapter = EffectToolFragment2.this.categoryAdapter;
                if (effectCategoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
                ItemEffectCategory selectedCat = (ItemEffectCategory) effectCategoryAdapter.selectedItem;
                String catName = selectedCat != null ? selectedCat.getName() : null;

                // Rows are refreshed only when the selected category's name is "static". With no
                // selected category, catName is null and nothing is refreshed. Updates for any
                // other category leave the effect list untouched here.
                if (Intrinsics.areEqual(catName, "static")) {
                    // While an item is downloading, its whole row is rebound. Every other state,
                    // ERROR included, goes through refreshDownloadState for that row.
                    if (updatedItem.getStateDownload() == DownloadState.DOWNLOADING) {
                        RecyclerView.Adapter internalAdapter = EffectToolFragment2.this.effectAdapter;
                        if (internalAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                            throw null;
                        }
                        internalAdapter.notifyItemChanged(adapterPosition);
                    } else {
                        EffectAdapter effectAdapter = EffectToolFragment2.this.effectAdapter;
                        if (effectAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                            throw null;
                        }
                        effectAdapter.refreshDownloadState(adapterPosition);
                    }
                }
                return Unit.INSTANCE;
            }

            public DownloadStateObserver() {
                super(1);
            }
        }
        itemUpdates.observe(owner, new EditVideoObserver(new DownloadStateObserver(), 3));

        // 1. Observe Category Selection
        LiveData categoryData = getEffectViewModel().categoryData;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class CategorySelectObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object select) {
                ItemEffectCategory selectedCategory = (ItemEffectCategory) select;
                // A null category is ignored, so the lists keep what they show.
                if (selectedCategory != null) {
                    EffectAdapter effectAdapter = EffectToolFragment2.this.effectAdapter;
                    if (effectAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                        throw null;
                    }
                    // mode records which category the adapter is showing. EffectListObserver reads
                    // it to fetch the matching editor effects.
                    effectAdapter.mode = selectedCategory.getId();

                    // Get items from ViewModel
                    List<EffectItemModel> items = getEffectViewModel().getItemsForCategory(selectedCategory.getId(), true);

                    // Create a mutable copy of the list
                    ArrayList<EffectItemModel> mutableItems = new ArrayList<>(items);

                    // Clear selection
                    for (EffectItemModel item : mutableItems) {
                        // ArrayList copies only the list, so this clears the flag on the item
                        // objects returned by getItemsForCategory themselves. No stale mark from
                        // an earlier visit survives into updateSelection.
                        item.setSelected(false);
                    }

                    // Set items to the adapter
                    EffectAdapter effectAdapter2 = EffectToolFragment2.this.effectAdapter;
                    if (effectAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                        throw null;
                    }
                    // Items are set before updateSelection so the selection lands on the new rows,
                    // not on the previous category's rows.
                    effectAdapter2.setItems(mutableItems);

                    // Sync selection from Model
                    List<EffectItem> currentEffects = ((VMVideoEdit) EffectToolFragment2.this.viewModel.getValue()).getEffectsForCategory(selectedCategory.getId());
                    EffectAdapter effectAdapter3 = EffectToolFragment2.this.effectAdapter;
                    if (effectAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                        throw null;
                    }
                    // Re-marks only the effects the editor holds for this category id.
                    effectAdapter3.updateSelection(currentEffects);

                    // Mark the category as selected
                    EffectCategoryAdapter effectCategoryAdapter = EffectToolFragment2.this.categoryAdapter;
                    if (effectCategoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                        throw null;
                    }
                    // Highlighting the category last keeps it in step with the list just shown,
                    // including when the choice came from restoreSelection.
                    effectCategoryAdapter.setSelectedItem(selectedCategory);
                }
                return Unit.INSTANCE;
            }

            public CategorySelectObserver() {
                super(1);
            }
        }
        categoryData.observe(lifecycleOwner, new MultiSwitchObserver(new CategorySelectObserver(), 3));

        // 2. Observe Category List updates
        LiveData categories = getEffectViewModel().categories;
        androidx.lifecycle.LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        final class CategoryListObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object elements) {
                List<ItemEffectCategory> categoryList = (List) elements;

                EffectCategoryAdapter effectCategoryAdapter = EffectToolFragment2.this.categoryAdapter;
                if (effectCategoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
                // The list is copied before it is handed to the adapter, so the adapter does not
                // hold the LiveData's own list. A null value throws NullPointerException in the
                // ArrayList constructor.
                effectCategoryAdapter.setItems(new ArrayList(categoryList));
                return Unit.INSTANCE;
            }

            public CategoryListObserver() {
                super(1);
            }
        }
        categories.observe(lifecycleOwner2, new MultiSwitchObserverTwo(new CategoryListObserver(), 3));

        // 3. Observe Effect Assets from Editor (Selection syncing)
        LiveData effectItems = ((VMVideoEdit) this.viewModel.getValue()).effectItems;
        androidx.lifecycle.LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        final class EffectListObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object effects) {
                EffectToolFragment2 fragment = EffectToolFragment2.this;
                EffectAdapter effectAdapter = fragment.effectAdapter;
                if (effectAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                    throw null;
                }
                VMVideoEdit vmVideoEdit = EffectToolFragment2.getViewModel(fragment);
                EffectAdapter effectAdapter2 = EffectToolFragment2.this.effectAdapter;
                if (effectAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                    throw null;
                }
                // The emitted value is ignored. The selection is recomputed from the editor model
                // for the category id in effectAdapter.mode, so only effects of the category on
                // screen are marked.
                effectAdapter.updateSelection(vmVideoEdit.getEffectsForCategory(effectAdapter2.mode));
                return Unit.INSTANCE;
            }

            public EffectListObserver() {
                super(1);
            }
        }
        effectItems.observe(lifecycleOwner3, new ObserverEventCallback(new EffectListObserver(), 3));
    }

    @Override
    public final void restoreSelection() {
        // Runs only when a category is stored and its index is not negative.
        if (getEffectViewModel().selectedCategory != null && getEffectViewModel().getSelectedCategoryIndex() >= 0) {
            CategoryFilterBinding categoryBinding = (CategoryFilterBinding) this.binding;
            Intrinsics.checkNotNull(categoryBinding);
            // Category index 2 scrolls to row 3, the same one-row offset used for effect items.
            categoryBinding.categoryList.smoothScrollToPosition(getEffectViewModel().getSelectedCategoryIndex() + 1);

            EffectCategoryAdapter effectCategoryAdapter = this.categoryAdapter;
            if (effectCategoryAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            }
            effectCategoryAdapter.setSelectedItem(getEffectViewModel().selectedCategory);

            // Repeats the call a category tap makes through EffectCategoryHandler, so the view
            // model sees the same selection as after a tap.
            getEffectViewModel().selectCategory(getEffectViewModel().selectedCategory);

            CategoryFilterBinding filterBinding = (CategoryFilterBinding) this.binding;
            Intrinsics.checkNotNull(filterBinding);
            filterBinding.filterList.smoothScrollToPosition(currentIndex);
        }
    }
}
