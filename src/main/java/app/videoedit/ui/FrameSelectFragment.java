/*
 * Frame picker panel of the video editor: a category strip above a list of frames, both driven by
 * the VMVideoEdit view model. setupViews loads the categories and builds both adapters, so it must
 * run before either observer fires, because both throw UninitializedPropertyAccessException when
 * an adapter is missing. A category click or restoreState writes selectedCategoryLive, and
 * FrameCategoryObserver then fills the frame list and marks the selection. frameItemLive delivers
 * per-frame download states, which FrameDownloadStateObserver patches into the visible list.
 * restoreState re-selects the saved category and scrolls both lists back.
 */
package app.videoedit.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameAdapter;
import app.adapter.FrameCategoryAdapter;
import app.listeners.MultiScreenObserver;
import app.listeners.SpeedObserver;
import app.util.AppUtils;

import com.calmedor.core.model.FrameCategoryItem;
import com.calmedor.core.model.ModelFrameItem;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.calmedor.core.model.DownloadState;

import databinding.FrgmFrameToolBinding;

import kotlin.Pair;
import kotlin.Unit;

import app.base.BaseAdapter;

public final class FrameSelectFragment extends HiltBindingFragmentC<FrgmFrameToolBinding> {

    /**
     * Set in setupViews and read by both observers, which throw if it is still unset.
     */
    public FrameAdapter frameAdapter;

    public FrameCategoryAdapter categoryAdapter;

    public static final int DEFAULT_CATEGORY_INDEX = 0;

    /**
     * Frame-list position that restoreState scrolls back to; 0 until assigned.
     */
    public int lastFramePosition;

    /**
     * Built from the VMVideoEdit class token and the three provider functions; no view model
     * exists until getViewModel first calls getValue.
     */
    public final androidx.lifecycle.ViewModelLazy viewModelLazy = (androidx.lifecycle.ViewModelLazy) androidx.fragment.app.r0_2.b(this,
            me.v_2.a(VMVideoEdit.class), new ActivityStoreProvider(this),
            new FragmentViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));

    public FrameSelectFragment() {
        super();
    }

    /**
     * The first call creates the view model and later calls return the cached one; calling it
     * before the fragment is attached makes FragmentViewModelStoreProvider's requireActivity
     * throw.
     */
    public final VMVideoEdit getViewModel() {
        return (VMVideoEdit) viewModelLazy.getValue();
    }

    @Override
    public void setupViews() {
        getViewModel().loadFrameCategories(requireContext());
        categoryAdapter = new FrameCategoryAdapter(requireContext(), new FrameCategoryClickHandler(FrameSelectFragment.this));
        Intrinsics.checkNotNull(binding);
        binding.rvCategory.setAdapter(categoryAdapter);
        // A new ArrayList is a snapshot, so later changes to frameCategories do not reach the
        // adapter by themselves; FrameCategoryObserver refills the strip when it is still empty.
        categoryAdapter.setData(new ArrayList<>(getViewModel().frameCategories));

        frameAdapter = new FrameAdapter(requireContext(), new FrameSelectListener(FrameSelectFragment.this));
        Intrinsics.checkNotNull(binding);
        binding.rvFilter.setAdapter(frameAdapter);

        Intrinsics.checkNotNull(binding);
        binding.progressBar.rootView.setVisibility(View.GONE);
    }


    @Override
    public void setupButtons() {
    }

    @Override
    public void observeData() {
        // Both observers are bound to the view lifecycle, so they stop with the view and are added
        // again when it is recreated.
        getViewModel().selectedCategoryLive.observe(getViewLifecycleOwner(), new SpeedObserver(new FrameCategoryObserver(), 4));
        getViewModel().frameItemLive.observe(getViewLifecycleOwner(), new MultiScreenObserver(new FrameDownloadStateObserver(), 5));
    }


    @Override
    public void restoreState() {
        // Nothing is restored when no category was chosen or its index is negative.
        if (getViewModel().selectedFrameCategory == null || getViewModel().getSelectedCategoryIndex() < 0) {
            return;
        }
        Intrinsics.checkNotNull(binding);
        // Scrolls one position past the stored index: for example, index 2 scrolls to position 3.
        binding.rvCategory.scrollToPosition(getViewModel().getSelectedCategoryIndex() + 1);
        categoryAdapter.setSelectedItem(getViewModel().selectedFrameCategory);
        // Re-posting the saved category makes FrameCategoryObserver reload its frames and
        // selection.
        getViewModel().selectedCategoryLive.setValue(getViewModel().selectedFrameCategory);
        Intrinsics.checkNotNull(binding);
        binding.rvFilter.scrollToPosition(lastFramePosition);
    }


    /**
     * Handles each selectedCategoryLive value. Null is ignored; otherwise the frame list is
     * replaced with the category's frames, either the stored frame or a placeholder is
     * highlighted, and the category is marked in the strip.
     */
    public final class FrameCategoryObserver extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            BaseAdapter baseAdapter2;
            Object frameItem;
            FrameCategoryItem frameCategoryItem = (FrameCategoryItem) obj;
            if (frameCategoryItem != null) {
                FrameSelectFragment frameSelectFragment = FrameSelectFragment.this;
                BaseAdapter baseAdapter = frameSelectFragment.frameAdapter;
                if (baseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterFrames");
                    throw null;
                }
                ArrayList<ModelFrameItem> listFrameItem = frameCategoryItem.getListFrameItem();
                // A category without frames shows an empty list instead of failing.
                if (listFrameItem == null) {
                    listFrameItem = new ArrayList<>();
                }
                baseAdapter.setData(listFrameItem);
                // frameSelection pairs a category id with a frame. If the pair's first value is
                // category A's id, category A highlights the paired frame and every other category
                // gets the placeholder.
                Pair selection = frameSelectFragment.getViewModel().frameSelection.getValue();
                if (Intrinsics.areEqual((Object) (selection != null ? (String) selection.getFirst() : null), (Object) frameCategoryItem.getId())) {
                    baseAdapter2 = frameSelectFragment.frameAdapter;
                    if (baseAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterFrames");
                        throw null;
                    }
                    frameItem = selection.getSecond();
                } else {
                    // Placeholder item: no frame of this category is selected
                    frameItem = new ModelFrameItem(-2, "", "None", 0.0d, 0.0d, "", DownloadState.NOT_DOWNLOAD, 0);
                    baseAdapter2 = frameSelectFragment.frameAdapter;
                    if (baseAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterFrames");
                        throw null;
                    }
                }
                baseAdapter2.setSelectedItem(frameItem);
                BaseAdapter baseAdapter4 = frameSelectFragment.categoryAdapter;
                if (baseAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCategory");
                    throw null;
                }
                // The categories come from the frame service after setupViews copied the (then empty) list.
                if (baseAdapter4.itemList.isEmpty()) baseAdapter4.setData(new ArrayList<>(frameSelectFragment.getViewModel().frameCategories));
                baseAdapter4.setSelectedItem(frameCategoryItem);
            }
            return Unit.INSTANCE;
        }

        public FrameCategoryObserver() {
            super(1);
        }
    }

    /**
     * Handles each frameItemLive value, which is a frame whose download state changed. An error
     * raises a network toast, and the new state is copied onto the matching row, which is then
     * redrawn.
     */
    public final class FrameDownloadStateObserver extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            ModelFrameItem modelFrameItem = (ModelFrameItem) obj;
            if (modelFrameItem.getStateDownload() == DownloadState.ERROR) {
                // getContext is null once the fragment is detached; the toast is then skipped, but
                // the list update below still runs.
                Context context = FrameSelectFragment.this.getContext();
                if (context != null) {
                    AppUtils.showNetworkToast(context);
                }
            }
            // The item sits one position past its index in the adapter list
            int position = modelFrameItem.getIndex() + 1;
            BaseAdapter baseAdapter = FrameSelectFragment.this.frameAdapter;
            if (baseAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterFrames");
                throw null;
            }
            // The bounds check and name check stop a state meant for another category's list from
            // landing on whatever frame now sits at that position. For example, index 3 updates
            // row 4 only when the list has at least 5 items and row 4 has the same name.
            if (baseAdapter.itemList.size() > position) {
                String name = modelFrameItem.getName();
                BaseAdapter baseAdapter2 = FrameSelectFragment.this.frameAdapter;
                if (baseAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterFrames");
                    throw null;
                }
                if (Intrinsics.areEqual((Object) name, (Object) ((ModelFrameItem) baseAdapter2.itemList.get(position)).getName())) {
                    BaseAdapter baseAdapter3 = FrameSelectFragment.this.frameAdapter;
                    if (baseAdapter3 != null) {
                        ((ModelFrameItem) baseAdapter3.itemList.get(position)).setStateDownload(modelFrameItem.getStateDownload());
                        RecyclerView.Adapter<?> adapter = FrameSelectFragment.this.frameAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterFrames");
                            throw null;
                        }
                        // Only that row is rebound, so it shows its new state without refreshing
                        // the whole list.
                        adapter.notifyItemChanged(position);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterFrames");
                        throw null;
                    }
                }
            }
            return Unit.INSTANCE;
        }

        public FrameDownloadStateObserver() {
            super(1);
        }
    }
}
