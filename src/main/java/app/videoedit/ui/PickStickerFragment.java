/*
 * Sticker picker screen for the video editor. A horizontal category list drives a ViewPager2 that
 * ignores swipes, and VMVideoEdit is obtained lazily through createViewModelLazy. setupViews first
 * derives each category's download state from the files on disk, storing it in stateList and in
 * the adapter. It then builds the pages, giving each one its page key and download flag, and sets
 * the duration seek bar to span the whole video. Sticker taps and status changes go through
 * callback objects that hold this fragment. setupListeners makes Done act as a back press.
 */
package app.videoedit.ui;

import androidx.core.os.BundleKt;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.q_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.check.ViewExtensionsKt;
import app.sticker.StickerListFragment;

import kotlin.collections.CollectionsKt;
import com.calmedor.videomaker.databinding.FrgmPickStickerPsBinding;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.io.File;
import java.util.ArrayList;

import app.adapter.StickerCategoryAdapter;
import app.adapter.TabFragmentAdapter;

import app.base.BaseBindingFragment;

import callbacks.IndexedCallback;


import com.calmedor.core.model.DownloadState;

import kotlin.jvm.functions.Function1;

import jvminternal.ClassReflection;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.Pair;

import app.util.StringUtils;

import results.ResultCallback;

import app.settings.TimeUtils;

public final class PickStickerFragment extends BaseBindingFragment<FrgmPickStickerPsBinding> {

    public static final int INITIAL_PAGE = 0;

    /**
     * Resolved on the first getViewModel call from the store, creation-extras and factory
     * providers passed in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * One state per category adapter item, in item order. It is filled in setupViews and read by
     * page index when the pages are built.
     */
    public final ArrayList<DownloadState> stateList;
    /**
     * Read by StickerItemClickHandler, which passes it on to the view model's addSticker.
     */
    public boolean isEditMode = false;
    /**
     * Used by StickerItemClickHandler to open PickPhotoActivity for a new custom sticker.
     */
    public ActivityResultLauncher pickPhotoLauncher;
    public final ActivityResultLauncher resultLauncher;
    public StickerCategoryAdapter categoryAdapter;

    public PickStickerFragment() {
        this(false);
    }

    public PickStickerFragment(boolean isEditMode) {
        super(PickStickerInflater.INSTANCE);
        this.isEditMode = isEditMode;
        // Nothing is created here. getViewModel resolves the value, which needs the fragment
        // attached because ActivityViewModelStoreProvider calls requireActivity.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                ClassReflection.kotlinClass(VMVideoEdit.class),
                new ViewModelStoreProvider(this),
                new ActivityViewModelStoreProvider(this),
                new ViewModelFactoryProvider(this)
        );
        stateList = new ArrayList<DownloadState>();
        // Both launchers are registered in the constructor because registerForActivityResult must
        // run before the fragment is created. Their results go to callback objects that hold this
        // fragment.
        pickPhotoLauncher = (ActivityResultLauncher) registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new IndexedCallback(this, 3)
        );
        resultLauncher = (ActivityResultLauncher) registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ResultCallback(this, 4)
        );
    }

    @Override
    public final void setupViews() {
        // Selecting a category shows its page in the sticker pager
        final class CategorySelect extends Lambda implements Function1 {
            CategorySelect() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The adapter's position is used directly as the pager page index; false skips the
                // scroll animation.
                int position = ((Number) o).intValue();
                ((FrgmPickStickerPsBinding) PickStickerFragment.this.binding).stickerPager.setCurrentItem(position, false);
                return Unit.INSTANCE;
            }
        }
        // The adapter gets its click callback first; its itemList is then walked to compute each
        // category's state.
        categoryAdapter = new StickerCategoryAdapter(new CategorySelect());
        ((FrgmPickStickerPsBinding) binding).categoryRV.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        ((FrgmPickStickerPsBinding) binding).categoryRV.setAdapter(categoryAdapter);
        int index = 0;
        for (Object item : categoryAdapter.itemList) {
            int nextIndex = index + 1;
            // index can only go negative after int overflow, and throwIndexOverflow then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DownloadState newStateDownload;
            if (index != 0) {
                // A category counts as downloaded once its folder Stickers/S_<index> holds files
                StringBuilder builder = new StringBuilder();
                // The Stickers folder is created if missing, and each category folder path is
                // appended to it; for example, index 3 gives .../Stickers/S_3.
                String stickersPath = StringUtils.buildPath(requireContext(), null, new StringBuilder(), "/Stickers");
                File stickersDir = new File(stickersPath);
                if (!stickersDir.exists()) {
                    stickersDir.mkdirs();
                }
                String absolutePath = stickersDir.getAbsolutePath();
                File categoryDir = new File(builder.append(absolutePath).append(File.separator).append("S_").append(index).toString());
                categoryDir.mkdirs();
                // downloaded stays true only when the folder exists and listFiles returns at least
                // one entry. listFiles returns null on an I/O error, which also counts as not
                // downloaded.
                boolean downloaded = true;
                if (categoryDir.exists()) {
                    File[] files = categoryDir.listFiles();
                    if (files == null || files.length == 0) {
                        downloaded = false;
                    }
                } else {
                    downloaded = false;
                }
                newStateDownload = downloaded ? DownloadState.DOWNLOADED : DownloadState.NOT_DOWNLOAD;
            } else {
                // The first category needs no files and is always treated as downloaded.
                newStateDownload = DownloadState.DOWNLOADED;
            }
            // stateList and the adapter's array receive the same state at the same index.
            stateList.add(newStateDownload);
            // Assumes adapter.downloadStates is at least as long as adapter.items. The list is redrawn once per
            // item.
            categoryAdapter.downloadStates[index] = newStateDownload;
            categoryAdapter.notifyDataSetChanged();
            index = nextIndex;
        }

        // Page 0 holds the custom stickers, the other pages the categories 0..18
        ArrayList<Fragment> tabFragmentsCreators = new ArrayList<Fragment>();
        // Pages are built for i from 0 through 19, twenty in all, and each one reads stateList at
        // its own index.
        for (int i = 0; i <= 19; i++) {
            // Page 0 counts as downloaded whatever its stored state.
            boolean isDownloaded = stateList.get(i) == DownloadState.DOWNLOADED || i == 0;
            Fragment currentFragment;
            if (i == 0) {
                app.videoedit.ui.StickerListFragment fragment = new app.videoedit.ui.StickerListFragment();
                // The custom page's select and delete callbacks both hold this fragment.
                fragment.selectStickerCallback = new StickerItemClickHandler(this, fragment);
                fragment.onDeleteStickerCallback = new DeleteStickerLambda(this);
                currentFragment = fragment;
            } else {
                StickerListFragment fragment = new StickerListFragment();
                // key_page is shifted down by one, so page 5 gets key_page 4. is_downloaded comes
                // from stateList at the page index, not at key_page.
                fragment.setArguments(BundleKt.bundleOf(
                    new Pair<>("key_page", i - 1),
                    new Pair<>("is_downloaded", isDownloaded)
                ));
                // Status changes and sticker taps are reported together with the page index i.
                fragment.onStatusChanged = new CategoryItemLambda(this, i);
                fragment.onStickerSelected = new StickerClickLambda(this, fragment, i);
                currentFragment = fragment;
            }
            Fragment ff = currentFragment;
            tabFragmentsCreators.add(ff);
        }
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(requireActivity());
        // Clearing first leaves the adapter holding exactly these twenty pages.
        tabFragmentAdapter.fragmentList.clear();
        tabFragmentAdapter.fragmentList.addAll(tabFragmentsCreators);
        ((FrgmPickStickerPsBinding) this.binding).stickerPager.setUserInputEnabled(false);
        ((FrgmPickStickerPsBinding) this.binding).stickerPager.setAdapter(tabFragmentAdapter);
        ((FrgmPickStickerPsBinding) this.binding).stickerPager.setCurrentItem(0, false);
        q_2.n(((FrgmPickStickerPsBinding) this.binding).groupChangeDuration);
        // The seek bar runs from 0 to the view model's total duration. Both labels are read back
        // from the bar after setRange, so they show its left and right times.
        final long SELECTED = getViewModel().getTotalDuration();
        ((FrgmPickStickerPsBinding) this.binding).durationSeekBar.setRange(0L, SELECTED, SELECTED);
        ((FrgmPickStickerPsBinding) this.binding).tvTimeStart.setText(TimeUtils.formatDuration(((FrgmPickStickerPsBinding) binding).durationSeekBar.getLeftTimeMs()));
        ((FrgmPickStickerPsBinding) this.binding).tvTimeEnd.setText(TimeUtils.formatDuration(((FrgmPickStickerPsBinding) this.binding).durationSeekBar.getRightTimeMs()));
    }

    /**
     * The first call creates or fetches VMVideoEdit through the lazy, so the fragment must be
     * attached.
     */
    public final VMVideoEdit getViewModel() {
        return (VMVideoEdit) this.viewModel.getValue();
    }

    @Override
    public final void setupListeners() {
        AppCompatImageView imgDone = ((FrgmPickStickerPsBinding) binding).imgDone;
        // Done closes the picker like the back button
        final class BackClick extends Lambda implements Function1 {
            BackClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // getActivity returns null once the fragment is detached, and the click then does
                // nothing. Otherwise Done behaves exactly like a back press.
                ComponentActivity activity = PickStickerFragment.this.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        Function1 clickAction = new BackClick();
        ViewExtensionsKt.setThrottledClickListener(imgDone, clickAction);
    }
}
