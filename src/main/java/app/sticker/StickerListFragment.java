/*
 * Shows one page of stickers in a six-column grid and tracks whether that page's sticker files are
 * present in local storage. setupList reads the page number and a downloaded flag from the
 * arguments, checks the page folder with prepareStickerFolder, and gives the count from
 * getStickerCount to StickerAdapter. A throttled tap on tvDownloadFree hands the page to
 * DownloadStickerLambda together with the result of a network check. observeViewModel ties the
 * view model's status, progress and finished values to the download views; a finished download
 * re-runs the folder check, which writes the new status back. Selections and status changes go to
 * the optional onStickerSelected and onStatusChanged callbacks.
 */
package app.sticker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import android.content.Context;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.q_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StickerAdapter;
import app.base.BaseBindingFragment;
import app.core.extension.ContextExtensionsKt;
import app.common.CoroutineTask;
import app.core.extension.CheckInternetTask;
import app.network.check.ViewExtensionsKt;
import com.calmedor.core.model.DownloadState;
import app.editor.DownloadStickerLambda;
import app.editor.StickerViewModel;
import app.listeners.ActivityMixObserver;
import app.listeners.ActivityPickObserver;
import app.listeners.CutVideoNavObserver;
import app.util.StringUtils;

import com.calmedor.core.model.StickerItemModelData;
import com.calmedor.videomaker.databinding.FrgmLsListStickerBinding;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.jvm.functions.Function1;

import me.h_2;
import kotlin.jvm.internal.Lambda;
import me.v_2;

import q8.w_2;

import kotlinx.coroutines.Dispatchers;

public final class StickerListFragment extends BaseBindingFragment<FrgmLsListStickerBinding> {

    /**
     * Page 0 needs no download: prepareStickerFolder always treats it as downloaded.
     */
    public static final int FIRST_PAGE = 0;

    /**
     * Set from the "key_page" argument in setupList; it picks both the sticker count and the
     * S_<page> folder name.
     */
    public int page;
    /**
     * Starts from the "is_downloaded" argument; prepareStickerFolder then overwrites it from what
     * is on disk, except when the page folder is empty.
     */
    public boolean isDownloaded;
    /**
     * Read through getViewModel, so the StickerViewModel is created on first access rather than in
     * the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Both callbacks may stay null; every call site checks for null before invoking them.
     */
    public Function1<? super StickerItemModelData, Unit> onStickerSelected;
    public Function1<? super DownloadState, Unit> onStatusChanged;

    public StickerListFragment() {
        super(BindingInflater.INSTANCE);

        // The owner is the fragment itself. NONE means the lazy value is not synchronised, so it
        // must be read from a single thread.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentOwnerProvider(this)));

        // Store, creation extras and factory all come from the same lazy owner, so the view model
        // lives in this fragment's own store.
        viewModel = (ViewModelLazy) androidx.fragment.app.r0_2.b(this, v_2.a(StickerViewModel.class),
                new ViewModelStoreProvider(owner),
                new ViewModelCreationExtrasProvider(owner),
                new ViewModelFactoryProvider(this, owner));
    }

    @Override
    public final void initViews() {
        // Runs on each throttled tap of tvDownloadFree and passes the current page, read at tap
        // time, to the download.
        final class DownloadClickAction extends Lambda implements Function1 {
            DownloadClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                View viewDownload = (View) o;
                q_2.e(viewDownload);
                q_2.n(StickerListFragment.this.binding.viewDownloading);
                StickerViewModel model = StickerListFragment.this.getViewModel();
                Context context = StickerListFragment.this.requireContext();
                int page = StickerListFragment.this.page;
                // onResult receives a Boolean that reports whether a connection is available,
                // either directly below or from CheckInternetTask.
                DownloadStickerLambda onResult = new DownloadStickerLambda(model, context, page);
                // Without a connection the download is reported as failed right away.
                if (!ContextExtensionsKt.isNetworkConnected(context)) {
                    onResult.invoke(Boolean.FALSE);
                } else {
                    CheckInternetTask task = new CheckInternetTask(context, onResult, null);
                    // The connectivity check runs on a scope bound to the IO dispatcher, so it
                    // does not block the main thread.
                    w_2.b(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new CoroutineTask(task, null), 3);
                }
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.setThrottledClickListener(binding.tvDownloadFree, new DownloadClickAction());

        // Registering a listener makes the view clickable, so taps on the downloading overlay are
        // taken by it instead of reaching the views underneath.
        binding.viewDownloading.setOnClickListener(EmptyClickListener.INSTANCE);
    }

    @Override
    public final void setupList() {
        BaseBundle args = getArguments();
        // page must be set before prepareStickerFolder and getStickerCount run, because both read
        // it. Missing arguments fall back to page 0.
        page = args != null ? args.getInt("key_page") : FIRST_PAGE;
        BaseBundle args_download = getArguments();
        isDownloaded = args_download != null && args_download.getBoolean("is_downloaded", false);
        // Runs before the adapter is built, so the status LiveData already holds DOWNLOADED or
        // NOT_DOWNLOAD when the list first shows.
        prepareStickerFolder();

        // An unknown page gives 0, so the adapter is built with no items.
        final int stickerCount = getStickerCount(page);

        StickerAdapter adapter = new StickerAdapter(
                requireContext(), page,
                stickerCount,
                new StickerSelectHandler(StickerListFragment.this));
        RecyclerView recyclerView = binding.rvSticker;
        recyclerView.setAdapter(adapter);
        // Six columns per row; for example, page 12 with 60 stickers fills 10 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 6));
    }

    @Override
    public final void observeViewModel() {
        final class StatusObserver extends Lambda implements Function1 {
            StatusObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                DownloadState state = (DownloadState) o;
                // Maps the state to a code: DOWNLOADED is 1, DOWNLOADING is 2, any other state is
                // 0, and null stays -1. Codes 0 and -1 take the same branch below.
                int i = -1;
                if (state != null) {
                    switch (state) {
                        case DOWNLOADED:
                            i = 1;
                            break;
                        case DOWNLOADING:
                            i = 2;
                            break;
                        default:
                            i = 0;
                            break;
                    }
                }

                FrgmLsListStickerBinding binding = StickerListFragment.this.binding;
                // The binding is null-checked because the observer can fire while the view binding
                // is absent.
                if (i != 1) {
                    if (i != 2) {
                        if (binding != null) {
                            q_2.e(binding.viewDownloading);
                            q_2.n(binding.tvDownloadFree);
                        }
                    } else {
                        if (binding != null) {
                            q_2.n(binding.viewDownloading);
                            q_2.e(binding.tvDownloadFree);
                        }
                    }
                } else {
                    if (binding != null) {
                        q_2.e(binding.tvDownloadFree);
                        q_2.e(binding.viewDownloading);
                    }
                }
                // The raw state, null included, is forwarded after the views are updated.
                if (StickerListFragment.this.onStatusChanged != null) {
                    StickerListFragment.this.onStatusChanged.invoke(state);
                }

                return Unit.INSTANCE;
            }
        }

        final class ProgressObserver extends Lambda implements Function1 {
            ProgressObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Integer value = (Integer) o;
                FrgmLsListStickerBinding binding = StickerListFragment.this.binding;
                if (binding != null) {
                    binding.tvProgress.setText(value + "%");
                    // The text shows the raw value, while the bar gets a tenth of it through
                    // integer division; for example, 57 shows "57%" and sets the bar to 5.
                    binding.progressBar.setProgress(value / 10);
                }
                return Unit.INSTANCE;
            }
        }

        final class FinishedObserver extends Lambda implements Function1 {
            FinishedObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // areEqual also handles a null value, which is treated like false.
                if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
                    StickerListFragment.this.prepareStickerFolder();
                }
                return Unit.INSTANCE;
            }
        }

        // All three observers use the view lifecycle owner, so they stop receiving updates once
        // the fragment's view is destroyed.
        getViewModel().status.observe(getViewLifecycleOwner(), new ActivityPickObserver(new StatusObserver(), 4));
        getViewModel().progress.observe(getViewLifecycleOwner(), new ActivityMixObserver(new ProgressObserver(), 4));
        getViewModel().finished.observe(getViewLifecycleOwner(), new CutVideoNavObserver(new FinishedObserver(), 4));
    }

    /**
     * Fixed sticker count per page; it is also the highest index N checked as s_N.png. For
     * example, page 8 gives 44 and page 19 gives 0.
     */
    public final int getStickerCount(int page) {
        int stickerCount;

        switch (page) {
            case FIRST_PAGE:
            case 2:
            case 4:
            case 18:
                stickerCount = 30;
                break;
            case 1:
                stickerCount = 34;
                break;
            case 3:
                stickerCount = 20;
                break;
            case 5:
                stickerCount = 27;
                break;
            case 6:
                stickerCount = 23;
                break;
            case 7:
                stickerCount = 22;
                break;
            case 8:
                stickerCount = 44;
                break;
            case 9:
            case 11:
                stickerCount = 24;
                break;
            case 10:
            case 15:
                stickerCount = 28;
                break;
            case 12:
                stickerCount = 60;
                break;
            case 13:
            case 17:
                stickerCount = 36;
                break;
            case 14:
                stickerCount = 40;
                break;
            case 16:
                stickerCount = 31;
                break;
            default:
                // With 0, the presence check in prepareStickerFolder checks no files, so a
                // non-empty folder counts as downloaded.
                stickerCount = 0;
                break;
        }
        return stickerCount;
    }

    public final void prepareStickerFolder() {
        StringBuilder builder = new StringBuilder();

        // Base folder is "<path from StringUtils.buildPath>/Stickers"; it is created if missing,
        // before the per-page subfolder.
        File internalStickerFolder = new File(StringUtils.buildPath(requireContext(), null, new StringBuilder(), "/Stickers"));
        if (!internalStickerFolder.exists()) internalStickerFolder.mkdirs();

        builder.append(internalStickerFolder.getAbsolutePath());
        builder.append(File.separator).append("S_").append(page);

        File stickerFolder = new File(builder.toString());
        // The page folder is created every time, so later checks see an existing but possibly
        // empty folder.
        stickerFolder.mkdirs();

        // Page 0 is always treated as downloaded, whatever is on disk.
        if (page == FIRST_PAGE) {
            isDownloaded = true;
        } else {
            if (stickerFolder.exists()) {
                File[] files = stickerFolder.listFiles();
                // An empty folder skips the check entirely and leaves isDownloaded at its previous
                // value.
                if (files != null && files.length != 0) {
                    isDownloaded = true;

                    // Starts optimistic and turns false at the first missing file; for example,
                    // page 3 expects S_3/s_1.png through S_3/s_20.png.
                    int stickerCount = getStickerCount(page);

                    // The page counts as downloaded only when every sticker file is present.
                    for (int i = 1; i <= stickerCount; i++) {
                        // The base path is rebuilt for each index; it resolves to the same
                        // Stickers folder as above.
                        StringBuilder stringBuilder = new StringBuilder();
                        File stickerStickerFolder = new File(StringUtils.buildPath(requireContext(), null, new StringBuilder(), "/Stickers"));
                        if (!stickerStickerFolder.exists()) stickerStickerFolder.mkdirs();
                        stringBuilder.append(stickerStickerFolder.getAbsolutePath())
                                .append("/S_").append(page)
                                .append("/s_").append(i)
                                .append(".png");

                        File stickerIndex = new File(stringBuilder.toString());
                        if (!stickerIndex.exists()) {
                            isDownloaded = false;
                            break;
                        }
                    }

                    // Runs only after a missing file was found: it deletes every file in the page
                    // folder, not just the ones listed in the check.
                    if (!isDownloaded) {
                        File[] stickerFiles = stickerFolder.listFiles();
                        if (stickerFiles != null) for (File file : stickerFiles) {
                            // Partial files are removed right away.
                            file.delete();
                        }
                    }
                }
            } else isDownloaded = false;
        }

        // Leaves the status alone while a download is running, so the folder check cannot
        // overwrite DOWNLOADING. setValue must run on the main thread.
        if (!(getViewModel().status.getValue() == DownloadState.DOWNLOADING)) {
            getViewModel().status.setValue(isDownloaded ? DownloadState.DOWNLOADED : DownloadState.NOT_DOWNLOAD);
        }
    }

    /**
     * First call creates or fetches the StickerViewModel through the providers set up in the
     * constructor.
     */
    public final StickerViewModel getViewModel() {
        return (StickerViewModel) viewModel.getValue();
    }

    /**
     * Passed to the base class; its three-argument h casts the arguments and calls the binding's
     * static inflate with inflater, parent and attach flag.
     */
    public static final class BindingInflater extends h_2 implements le.q_2 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public BindingInflater() {
            super(FrgmLsListStickerBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FrgmLsListStickerBinding;");
        }

        @Override
        public final Object h(Object p0, Object p1, Object p2) {
            LayoutInflater inflater = (LayoutInflater) p0;
            ViewGroup parent = (ViewGroup) p1;
            boolean attachToParent = (Boolean) p2;
            return FrgmLsListStickerBinding.inflate(inflater, parent, attachToParent);
        }
    }

    /**
     * Supplies the fragment as the view model store owner.
     */
    public static final class FragmentOwnerProvider extends Lambda implements le.a_2 {
        public final Fragment fragment;

        public FragmentOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object c() {
            return fragment;
        }
    }

    /**
     * Unwraps the producer's result as a ViewModelStoreOwner; the cast fails if the producer
     * returns something else.
     */
    public static final class ViewModelStoreOwnerProvider extends Lambda implements le.a_2 {
        public final le.a_2 producer;

        public ViewModelStoreOwnerProvider(le.a_2 producer) {
            super(0);
            this.producer = producer;
        }

        @Override
        public final Object c() {
            return (ViewModelStoreOwner) this.producer.c();
        }
    }

    /**
     * The view model is kept in the owner's ViewModelStore and reused from there for as long as
     * that store holds it.
     */
    public static final class ViewModelStoreProvider extends Lambda implements le.a_2 {
        public final Lazy owner;

        public ViewModelStoreProvider(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object c() {
            ViewModelStore store = androidx.fragment.app.r0_2.a(this.owner).getViewModelStore();
            return store;
        }
    }

    /**
     * Uses the owner's default creation extras when it implements
     * HasDefaultViewModelProviderFactory.
     */
    public static final class ViewModelCreationExtrasProvider extends Lambda implements le.a_2 {
        public final Lazy owner;

        public ViewModelCreationExtrasProvider(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object c() {
            ViewModelStoreOwner storeOwner = androidx.fragment.app.r0_2.a(this.owner);
            HasDefaultViewModelProviderFactory factoryOwner;
            if (!(storeOwner instanceof HasDefaultViewModelProviderFactory)) {
                factoryOwner = null;
            } else {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            }

            androidx.lifecycle.viewmodel.CreationExtras extras;
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
                extras = null;
            }
            // Falls back to CreationExtras.Empty, so the caller never gets null.
            return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to the fragment's own default factory.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements le.a_2 {
        public final Fragment fragment;
        public final Lazy owner;

        public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final Object c() {
            ViewModelStoreOwner storeOwner = androidx.fragment.app.r0_2.a(this.owner);
            HasDefaultViewModelProviderFactory factoryOwner;
            if (!(storeOwner instanceof HasDefaultViewModelProviderFactory)) {
                factoryOwner = null;
            } else {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            }

            ViewModelProvider.Factory factory;
            if (factoryOwner != null) {
                factory = factoryOwner.getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }

            // Reached when the owner has no default factory or returns null.
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }

            return factory;
        }
    }
}
