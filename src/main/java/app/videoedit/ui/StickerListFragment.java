/*
 * Shows a six-column grid of stickers from VMVideoEdit's stickerList and passes taps and deletions
 * on to callbacks set by the host. setupRecyclerView builds the adapter from StickerSelectLambda
 * and onDeleteStickerCallback. observeStickers then copies each new list into that adapter, so
 * setupRecyclerView must run first. The view model is created lazily through three producers, and
 * the binding comes from InflateBindingFunction, which is passed to the base class.
 */
package app.videoedit.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.core.model.StickerItemModelData;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StickerListAdapter;
import app.binding.StickerListFragmentBinding;
import app.listeners.EditVideoNavObserver;
import be.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import me.Reflection;
import app.base.BaseBindingFragment;
import kotlin.Unit;

public final class StickerListFragment extends BaseBindingFragment<StickerListFragmentBinding> {
    /**
     * Null until setupRecyclerView runs. The observer throws UninitializedPropertyAccessException
     * if a list arrives before then.
     */
    public StickerListAdapter stickerDetailAdapter;
    /**
     * StickerSelectLambda reads this on every tap rather than at setup, so it may be set at any
     * time before the first tap.
     */
    public Function1<? super StickerItemModelData, Unit> selectStickerCallback;
    /**
     * Read once in setupRecyclerView and handed to the adapter, so it must be set before then; a
     * later change does not reach the adapter.
     */
    public Function1<? super StickerItemModelData, kotlin.Unit> onDeleteStickerCallback;
    public static final int $stable = 0;
    /**
     * Built at construction but resolved on the first getValue. FragmentStoreLambda calls
     * requireActivity, so getValue must not run before the fragment is attached.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(VMVideoEdit.class), new RequireActivityStoreLambda(this), new FragmentStoreLambda(this), new DefaultFactoryLambda(this));

    public StickerListFragment() {
        super(InflateBindingFunction.INSTANCE);
    }

    /**
     * The binding is nullable and is checked with checkNotNull, so calling this after the view is
     * destroyed throws.
     */
    @Override
    public final void hideDownloadViews() {
        StickerListFragmentBinding stickerListFragmentBinding = (StickerListFragmentBinding) this.binding;
        Intrinsics.checkNotNull(stickerListFragmentBinding);
        View viewFindViewById = stickerListFragmentBinding.freeText;
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "binding.tvDownloadFree");
        viewFindViewById.setVisibility(View.GONE);
        StickerListFragmentBinding stickerListFragmentBinding2 = (StickerListFragmentBinding) this.binding;
        Intrinsics.checkNotNull(stickerListFragmentBinding2);
        View viewFindViewById2 = stickerListFragmentBinding2.downloadingLayout;
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "binding.viewDownloading");
        viewFindViewById2.setVisibility(View.GONE);
    }

    @Override
    public final void setupRecyclerView() {
        Context contextY0 = requireContext();
        StickerSelectLambda stickerSelectLambda = new StickerSelectLambda(this);
        Function1<? super StickerItemModelData, kotlin.Unit> function1 = this.onDeleteStickerCallback;
        if (function1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onDeleteSticker");
            throw null;
        }
        this.stickerDetailAdapter = new StickerListAdapter(contextY0, stickerSelectLambda, function1);
        RecyclerView recyclerView = ((StickerListFragmentBinding) this.binding).stickerList;
        StickerListAdapter stickerListAdapter = this.stickerDetailAdapter;
        if (stickerListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerDetailAdapter");
            throw null;
        }
        recyclerView.setAdapter(stickerListAdapter);
        Context contextY02 = requireContext();
        // Six columns, so, for example, 14 stickers fill two full rows and two cells of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(contextY02, 6));
    }

    @Override
    public final void observeStickers() {
        final class StickerListUpdater extends Lambda implements Function1 {
            StickerListUpdater() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                List list = (List) obj;
                StickerListAdapter stickerListAdapter = StickerListFragment.this.stickerDetailAdapter;
                if (stickerListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerDetailAdapter");
                    throw null;
                }
                // A null list counts as empty. It is copied before itemList is cleared, so the
                // update still works if the list passed in is itemList itself.
                ArrayList arrayListT = new ArrayList<>(list == null ? EmptyList.INSTANCE : list);
                stickerListAdapter.itemList.clear();
                stickerListAdapter.itemList.addAll(arrayListT);
                stickerListAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }
        // Observing with the view lifecycle owner stops updates and removes the observer when the
        // view is destroyed, so each re-created view registers again.
        StickerListUpdater stickerListUpdater = new StickerListUpdater();
        ((VMVideoEdit) this.viewModel.getValue()).stickerList.observe(getViewLifecycleOwner(), new EditVideoNavObserver(stickerListUpdater, 4));
    }
}
