/*
 * Screen for picking effects, built from three lists: categories, the effects of the current
 * category, and the chosen effects. setupViews builds the three adapters and selects a first
 * category; observeData then connects EffectViewModel's LiveData to inner observers that push
 * changes into the adapters. The effect adapter's mode field carries the id of the shown category:
 * CategorySelectObserver sets it, while updateEffectList and EffectClickHandler read it. Chosen
 * effects live in the view model's effectItems, and each change reaches EffectListObserver.
 */
package app.videoedit.ui;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EffectAdapter;
import app.adapter.EffectCategoryAdapter;
import app.adapter.EffectAdapter2;
import app.base.BaseBindingFragment;
import app.binding.MultiListBinding;
import app.listeners2.MainClickListener;
import app.listeners2.SaveClickListener;
import com.calmedor.core.model.DownloadState;
import app.editor.EffectViewModel;
import app.listeners.ObserverCallback;
import app.listeners.SettingsNavObserver;
import app.listeners.VideoPlayerObserver;
import app.listeners.VideoPlayerObserverFactory;
import com.calmedor.core.model.EffectItem;
import app.util.AppUtils;
import com.calmedor.core.model.EffectItemModel;
import com.calmedor.core.model.ItemEffectCategory;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class EffectFragment extends BaseBindingFragment<MultiListBinding> {
    public static final int NO_POSITION = -1;
    public EffectAdapter effectAdapter;
    public EffectAdapter2 selectedEffectAdapter;
    public EffectCategoryAdapter categoryAdapter;

    /**
     * Both view models are created lazily on first getValue, with the factory and creation extras
     * taken from the hosting activity through this package's supplier classes.
     */
    public final Lazy<VMVideoEdit> videoEditViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            me.v_2.a(VMVideoEdit.class),
            new VideoEditStoreSupplier(this),
            new VideoEditStoreOwnerSupplier(this),
            new VideoEditFactorySupplier(this));

    public final Lazy<EffectViewModel> effectViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            me.v_2.a(EffectViewModel.class),
            new EffectStoreSupplier(this),
            new EffectStoreOwnerSupplier(this),
            new EffectFactorySupplier(this));

    public EffectFragment() {
        super(EffectCustomBindingInflater.INSTANCE);
    }

    /** Passes the effects of the category shown in the effect list to the effect adapter as its selection. */
    public static void updateEffectList(EffectFragment effectFragment, List<EffectItemModel> effectItems) {
        EffectAdapter adapter = effectFragment.effectAdapter;
        ArrayList<EffectItemModel> inCategory = new ArrayList<>();
        // Only effects whose categoryId equals the adapter's mode pass; with mode 5 and chosen
        // effects from categories 5 and 7, only those from 5 reach the adapter.
        for (EffectItemModel model : effectItems) {
            if (model.getCategoryId() == effectFragment.effectAdapter.mode) {
                inCategory.add(model);
            }
        }
        ArrayList<EffectItem> selection = new ArrayList<>(inCategory.size());
        for (EffectItemModel model : inCategory) {
            // Each becomes an EffectItem built from category id, name and index, with both
            // trailing fields set to 0.
            selection.add(new EffectItem(model.getCategoryId(), model.getCategoryName(), model.getIndex(), 0, 0));
        }
        adapter.updateSelection(selection);
    }

    @Override
    public final void setupViews() {
        // The handler forwards taps to the view model; the resulting categoryData change comes
        // back through CategorySelectObserver.
        categoryAdapter = new EffectCategoryAdapter(requireContext(), new CategorySelectHandler(this));
        Objects.requireNonNull(binding).listFirst.setAdapter(categoryAdapter);

        // Chosen-effect limit: 3 on API 27 through 30 (O_MR1 to R), 15 on every other version.
        int maxEditEffect = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R ? 3 : 15;

        effectAdapter = new EffectAdapter(true, requireContext(), false, new EffectClickHandler(this, maxEditEffect));
        Objects.requireNonNull(binding).listSecond.setAdapter(effectAdapter);

        selectedEffectAdapter = new EffectAdapter2(requireContext(), new ClearEffectListAction(this),
                new RemoveEffectItemAction(this));
        Objects.requireNonNull(binding).listThird.setAdapter(selectedEffectAdapter);

        EffectViewModel viewModel = getEffectViewModel();
        // Starts from the first category whose id is neither 10000 nor 1, the ids
        // CategoryFilterObserver also hides. If the list has no such entry, the loop throws
        // NoSuchElementException; if categories is still null, selectCategory receives null.
        List<ItemEffectCategory> categories = getEffectViewModel().categories.getValue();
        ItemEffectCategory firstCategory = null;
        if (categories != null) {
            Iterator<ItemEffectCategory> iterator = categories.iterator();
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                firstCategory = iterator.next();
            } while (firstCategory.getId() == 10000 || firstCategory.getId() == 1);
        }
        viewModel.selectCategory(firstCategory);

        Objects.requireNonNull(binding).imageFirst.setOnClickListener(new MainClickListener(this, 8));
        Objects.requireNonNull(binding).imageSecond.setOnClickListener(new SaveClickListener(this, 8));
    }

    @Override
    public final void observeData() {
        // Observers are bound to the view's lifecycle owner, so they detach when the view is
        // destroyed.
        getEffectViewModel().itemUpdates.observe(getViewLifecycleOwner(), new ObserverCallback(new ModelUpdateObserver(), 2));
        getEffectViewModel().categoryData.observe(getViewLifecycleOwner(), new VideoPlayerObserverFactory(new CategorySelectObserver(), 2));
        getEffectViewModel().categories.observe(getViewLifecycleOwner(), new VideoPlayerObserver(new CategoryFilterObserver(), 1));
        getEffectViewModel().effectItems.observe(getViewLifecycleOwner(), new SettingsNavObserver(new EffectListObserver(), 2));
    }

    @Override
    public final void restoreSelection() {
        if (getEffectViewModel().pendingCategory != null && getEffectViewModel().getSelectedCategoryIndex() >= 0) {
            RecyclerView rvCategory = Objects.requireNonNull(binding).listFirst;
            EffectViewModel viewModel = getEffectViewModel();
            ItemEffectCategory category = viewModel.pendingCategory;
            Integer position;
            if (category != null) {
                List<ItemEffectCategory> categories = viewModel.categories.getValue();
                // indexOf returns -1 for a category that is not in the list, and a null list falls
                // back to 0, so the scroll below targets 0 or 1 in those cases; index 3 scrolls to
                // 4.
                position = categories != null ? categories.indexOf(category) : 0;
            } else {
                position = null;
            }
            rvCategory.smoothScrollToPosition(Objects.requireNonNull(position) + 1);
            categoryAdapter.selectItem(getEffectViewModel().pendingCategory);
        }
    }

    /**
     * Every call goes through the Lazy, which creates the view model on first use.
     */
    public final EffectViewModel getEffectViewModel() {
        return effectViewModel.getValue();
    }

    /**
     * Reacts to single EffectItemModel updates emitted by itemUpdates.
     */
    private final class ModelUpdateObserver extends Lambda implements Function1 {
        ModelUpdateObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            EffectItemModel item = (EffectItemModel) value;
            // A failed download shows a network toast; getContext is null-checked because the
            // fragment may be detached when the update arrives.
            if (item.getStateDownload() == DownloadState.ERROR) {
                Context context = EffectFragment.this.getContext();
                if (context != null) {
                    AppUtils.showNetworkToast(context);
                }
            }

            // The adapter position is the model index plus one, so index 4 refreshes position 5.
            int position = item.getIndex() + 1;
            ItemEffectCategory selected = (ItemEffectCategory) categoryAdapter.selectedItem;
            // The effect list is touched only when the selected category's name is "static"; a
            // null selection compares as null and skips this.
            if (Objects.equals(selected != null ? selected.getName() : null, "static")) {
                if (item.getStateDownload() == DownloadState.DOWNLOADING) {
                    effectAdapter.notifyItemChanged(position);
                } else {
                    effectAdapter.refreshDownloadState(position);
                }
            }
            return Unit.INSTANCE;
        }
    }

    private final class CategorySelectObserver extends Lambda implements Function1 {
        CategorySelectObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            ItemEffectCategory item = (ItemEffectCategory) value;
            // Null and category 10000 are ignored, which leaves the shown list and mode unchanged.
            if (item != null && item.getId() != 10000) {
                effectAdapter.mode = item.getId();
                // The category's effects are copied into a new list and each has its selected flag
                // cleared before reaching the adapter; the selection marks are then rebuilt from
                // effectItems by updateEffectList.
                ArrayList<EffectItemModel> effectList =
                        new ArrayList<>(getEffectViewModel().getItemsForCategory(item.getId(), false));
                for (EffectItemModel model : effectList) {
                    model.setSelected(false);
                }
                effectAdapter.setItems(effectList);
                categoryAdapter.selectItem(item);
                List<EffectItemModel> effectItems = getEffectViewModel().effectItems.getValue();
                updateEffectList(EffectFragment.this,
                        effectItems == null ? Collections.<EffectItemModel>emptyList() : effectItems);
            }
            return Unit.INSTANCE;
        }
    }

    private final class CategoryFilterObserver extends Lambda implements Function1 {
        CategoryFilterObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            List<ItemEffectCategory> item = (List<ItemEffectCategory>) value;
            ArrayList<ItemEffectCategory> filtered = new ArrayList<>();
            for (ItemEffectCategory category : item) {
                // Categories 10000 and 1 are left out of the category list
                if (category.getId() != 10000 && category.getId() != 1) {
                    filtered.add(category);
                }
            }
            // A fresh copy goes to the adapter on each emission.
            categoryAdapter.setItems(new ArrayList<>(filtered));
            return Unit.INSTANCE;
        }
    }

    private final class EffectListObserver extends Lambda implements Function1 {
        EffectListObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            List<EffectItemModel> item = (List<EffectItemModel>) value;
            // The chosen list always starts with a placeholder model with index -1 and an empty
            // name, so two chosen effects show as three rows.
            ArrayList<EffectItemModel> selectedList =
                    new ArrayList<>(item != null ? item : Collections.<EffectItemModel>emptyList());
            selectedList.add(0, new EffectItemModel(-1, "", DownloadState.DOWNLOADED, Collections.<EffectItemModel>emptyList(), 0, ""));
            selectedEffectAdapter.setItems(selectedList);

            // Scrolls to the last row, where an effect appended by EffectClickHandler lands.
            Objects.requireNonNull(EffectFragment.this.binding).listThird.smoothScrollToPosition(selectedEffectAdapter.getItemCount() - 1);

            // Selection marks in the effect list are recomputed from the same chosen list, without
            // the placeholder.
            updateEffectList(EffectFragment.this, item != null ? item : Collections.<EffectItemModel>emptyList());
            return Unit.INSTANCE;
        }
    }
}
