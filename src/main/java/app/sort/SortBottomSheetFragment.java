/*
 * Bottom sheet for reordering the slides of the current slide show by dragging thumbnails spaced
 * as a three-column grid. onCreateDialog builds the dialog with the "height" argument,
 * onCreateView binds the views and starts loading a banner ad, onViewCreated wires drag handling,
 * the adapter, spacing and buttons, and onStart sizes the content to that same height. State is
 * shared with the helper classes through public fields: MoveItemAction permutes thumbAdapter's
 * list and selectedOrder together, ResetSelectionAction clears the highlight, and DoneClickAction
 * sends selectedOrder to the view model from getViewModel before dismissing.
 */
package app.sort;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.p_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.adapter.SortThumbAdapter;

import app.ads.BannerAdLoader;

import kotlin.jvm.internal.Lambda;
import me.v_2;

import app.binding.MenuPanelBinding;

import app.ui.touch.ReorderCallback;

import app.ui.filter.FragmentStoreUtils;

import app.base.BaseAdapter;

import app.network.check.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SortBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final Companion companion = new Companion();
    /**
     * ViewModelLazy builds the VMVideoEdit only when getValue() is first called, using the getter
     * objects passed here; the extras getter calls requireActivity(), so that first read needs the
     * fragment attached to an activity.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) androidx.fragment.app.r0_2.b(this, v_2.a(VMVideoEdit.class),
        new FragmentViewModelStoreGetter(this), 
        new ActivityViewModelStoreGetter(this), 
        new ViewModelFactoryGetter(this)
    );
    /**
     * Reads the view model's slideShow.slides through SlideItemsProvider; onViewCreated casts
     * getValue() to ArrayList for both the item count and the adapter's items.
     */
    public final ae.l_2 slideItems = new ae.l_2<>(new SlideItemsProvider());
    /**
     * Set only in onCreateView; onStart and onViewCreated assert it is non-null, while
     * AdLoadedCallback skips the ad when it is null.
     */
    public MenuPanelBinding binding;
    /**
     * Created in onViewCreated; the action classes and GridSpacingDecoration throw an
     * uninitialized-property exception if they read it before that.
     */
    public SortThumbAdapter thumbAdapter;
    /**
     * Maps each grid position to an original slide index: onViewCreated resets it to [0, 1, 2, 3]
     * for four slides, and one drag from 0 to 2 turns it into [1, 2, 0, 3].
     */
    public ArrayList<Integer> selectedOrder = new ArrayList<>();

    public static final class Companion {
        public Companion() {
        }
    }

    /** Puts the loaded banner ad into the ad container. */
    private static final class AdLoadedCallback extends Lambda implements Function1 {
        public final SortBottomSheetFragment sortBottomSheetFragment;
        public AdLoadedCallback(SortBottomSheetFragment sortBottomSheetFragment) {
            super(1);
            this.sortBottomSheetFragment = sortBottomSheetFragment;
        }
        @Override
        public final Object invoke(Object adViewArg) {
            View adView = (View) adViewArg;
            Intrinsics.checkNotNullParameter(adView, "adView");
            MenuPanelBinding menuPanelBinding = this.sortBottomSheetFragment.binding;
            // With no binding the ad view is not attached anywhere.
            FrameLayout container = (menuPanelBinding == null ? null : menuPanelBinding.container);
            if (container != null) {
                // Clearing first keeps a single ad in the container if the callback runs more than
                // once.
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
            }
            return Unit.INSTANCE;
        }
    }

    /** Supplies the slides of the current slide show. */
    private final class SlideItemsProvider extends Lambda implements le.a_2 {
        SlideItemsProvider() {
            super(0);
        }
        @Override
        public final Object c() {
            return SortBottomSheetFragment.getViewModel(SortBottomSheetFragment.this).slideShow.slides;
        }
    }

    /** Expands the sheet fully as soon as the user starts dragging it. */
    public static final class ExpandOnDragCallback extends BottomSheetBehavior.BottomSheetCallback {
        public final BottomSheetBehavior<FrameLayout> behavior;
        public ExpandOnDragCallback(BottomSheetBehavior<FrameLayout> behavior) {
            this.behavior = behavior;
        }
        @Override
        public final void onSlide(View bottomSheet, float slideOffset) {
        }
        @Override
        public final void onStateChanged(View bottomSheet, int newState) {
            // STATE_DRAGGING (1) is answered with STATE_EXPANDED (3), so starting a drag asks the
            // behavior to open the sheet fully.
            if (newState == 1) {
                this.behavior.setState(3);
            }
        }
    }

    public SortBottomSheetFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int layout = R.layout.bottom_sheet_sort;
        View view = inflater.inflate(layout, container, false);
        int adContainerView = R.id.adContainerView;
        // missingId is updated before each lookup, so if any p_2.c call returns null the exception
        // below names that view's id resource.
        int missingId = adContainerView;
        FrameLayout adContainer = (FrameLayout) p_2.c(view, adContainerView);
        if (adContainer != null) {
            // The inflated root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            int btnCancel = R.id.btnCancel;
            missingId = btnCancel;
            AppCompatImageView btnCancelView = (AppCompatImageView) p_2.c(view, btnCancel);
            if (btnCancelView != null) {
                int btnDone = R.id.btnDone;
                missingId = btnDone;
                AppCompatImageView btnDoneView = (AppCompatImageView) p_2.c(view, btnDone);
                if (btnDoneView != null) {
                    int rvImages = R.id.rvImages;
                    missingId = rvImages;
                    RecyclerView rvImagesView = (RecyclerView) p_2.c(view, rvImages);
                    if (rvImagesView != null) {
                        // The root layout is passed as both root and bottomSheet, so onStart() resizes
                        // the root view itself.
                        this.binding = new MenuPanelBinding(rootLayout, adContainer, rootLayout, btnCancelView, btnDoneView, rvImagesView);
                        Function1 lambda = new AdLoadedCallback(SortBottomSheetFragment.this);
                        // The ad request starts only after binding is assigned, so
                        // AdLoadedCallback can find the container.
                        BannerAdLoader.loadBannerAd(requireActivity(), lambda);
                        MenuPanelBinding menuPanelBinding = this.binding;
                        Intrinsics.checkNotNull(menuPanelBinding);
                        ConstraintLayout bindingRoot = menuPanelBinding.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(bindingRoot, "binding.root");
                        return bindingRoot;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Sizes the sheet content to the height passed in the arguments. */
    @Override
    public final void onStart() {
        super.onStart();
        // Without a dialog no resizing happens.
        if (getDialog() != null) {
            MenuPanelBinding menuPanelBinding = this.binding;
            Intrinsics.checkNotNull(menuPanelBinding);
            View bottomSheet = menuPanelBinding.panel;
            Intrinsics.checkNotNullExpressionValue(bottomSheet, "binding.bottomSheet");
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            Bundle args = getArguments();
            // A missing arguments bundle or "height" key yields 0, which is written into the
            // layout params as is.
            int height = (args == null ? 0 : args.getInt("height", 0));
            layoutParams.height = height;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MoveItemAction moveAction = new MoveItemAction(this);
        ResetSelectionAction resetAction = new ResetSelectionAction(this);
        // ReorderCallback receives MoveItemAction and ResetSelectionAction, and the resulting
        // helper is given both the grid (through i) and the new SortThumbAdapter.
        ReorderCallback callback = new ReorderCallback(moveAction, resetAction);
        androidx.recyclerview.widget.p_2 touchHelper = new androidx.recyclerview.widget.p_2(callback);
        MenuPanelBinding menuPanelBinding = this.binding;
        Intrinsics.checkNotNull(menuPanelBinding);
        touchHelper.i(menuPanelBinding.itemList);
        this.thumbAdapter = new SortThumbAdapter(touchHelper);
        ArrayList<Integer> orderList = this.selectedOrder;
        // Cleared before refilling so a second onViewCreated on the same instance does not append
        // another run of indices; the identity order matches the slide list read just below.
        orderList.clear();
        int size = ((ArrayList) this.slideItems.getValue()).size();
        for (int i = 0; i < size; i++) {
            orderList.add(i);
        }
        MenuPanelBinding menuPanelBinding2 = this.binding;
        Intrinsics.checkNotNull(menuPanelBinding2);
        RecyclerView rvImages = menuPanelBinding2.itemList;
        SortThumbAdapter thumbAdapter = this.thumbAdapter;
        if (thumbAdapter != null) {
            // GridSpacingDecoration reads thumbAdapter's item count, which reflects the items set
            // just below, to find the last row.
            rvImages.setAdapter(thumbAdapter);
            MenuPanelBinding menuPanelBinding3 = this.binding;
            Intrinsics.checkNotNull(menuPanelBinding3);
            GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(this);
            menuPanelBinding3.itemList.addItemDecoration(spacingDecoration);
            BaseAdapter baseAdapter = this.thumbAdapter;
            if (baseAdapter != null) {
                // The same slide list sized selectedOrder above, so both start with equal lengths.
                baseAdapter.setItems((ArrayList) this.slideItems.getValue());
                MenuPanelBinding menuPanelBinding4 = this.binding;
                Intrinsics.checkNotNull(menuPanelBinding4);
                AppCompatImageView btnCancel = menuPanelBinding4.closeButton;
                Intrinsics.checkNotNullExpressionValue(btnCancel, "binding.btnCancel");
                CancelClickAction cancelClickAction = new CancelClickAction(this);
                ViewExtensionsKt.setThrottledClickListener(btnCancel, cancelClickAction);
                MenuPanelBinding menuPanelBinding5 = this.binding;
                Intrinsics.checkNotNull(menuPanelBinding5);
                AppCompatImageView btnDone = menuPanelBinding5.confirmButton;
                Intrinsics.checkNotNullExpressionValue(btnDone, "binding.btnDone");
                DoneClickAction doneClickAction = new DoneClickAction(this);
                ViewExtensionsKt.setThrottledClickListener(btnDone, doneClickAction);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterThumb");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterThumb");
        throw null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built with the fragment's theme; the height argument is read here as in onStart,
        // defaulting to 0, and given to SheetShowListener, which is set to run when the dialog is
        // shown.
        Dialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), getTheme());
        Bundle args = getArguments();
        int height = (args == null ? 0 : args.getInt("height", 0));
        SheetShowListener listener = new SheetShowListener(height);
        dialog.setOnShowListener(listener);
        return dialog;
    }

    public static final class ActivityViewModelStoreGetter extends Lambda implements le.a_2 {
        public final Fragment fragment;
        public ActivityViewModelStoreGetter(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
        @Override
        public final Object c() {
            // Returns the hosting activity's default creation extras; requireActivity() throws
            // when the fragment is not attached.
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    public static final class FragmentViewModelStoreGetter extends Lambda implements le.a_2 {
        public final Fragment fragment;
        public FragmentViewModelStoreGetter(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
        @Override
        public final Object c() {
            return androidx.fragment.app.l_2.a(fragment, "requireActivity().viewModelStore");
        }
    }

    public static final class ViewModelFactoryGetter extends Lambda implements le.a_2 {
        public final Fragment fragment;
        public ViewModelFactoryGetter(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
        @Override
        public final Object c() {
            // Passes the fragment and a message string to
            // FragmentStoreUtils.activityDefaultFactoryOf and returns its result unchanged.
            return FragmentStoreUtils.activityDefaultFactoryOf(fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    public static final VMVideoEdit getViewModel(SortBottomSheetFragment sheet) {
        // Each call goes through ViewModelLazy, which creates the VMVideoEdit on first use and
        // returns the same instance afterwards; DoneClickAction and SlideItemsProvider reach the
        // view model this way.
        return (VMVideoEdit) sheet.viewModel.getValue();
    }
}
