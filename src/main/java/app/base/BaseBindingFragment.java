package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * Base of the panels that show one view binding. onCreateView inflates the binding through the
 * function the subclass passes (its Binding::inflate); onViewCreated runs the subclass's hooks in
 * this order: views, data, listeners, observers, then the restore and refresh hooks. The panels
 * name the hooks of one step differently, so each name is here as an empty method.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    public final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate;
    /**
     * Set from onCreateView to onDestroyView, null otherwise.
     */
    public VB binding;

    public BaseBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        this.inflate = inflate;
    }

    /** Panels without a Hilt base of their own get their view models from the host screen's Hilt factory. */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflate.invoke(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupViews();
        initView();
        onViewCreated();
        hideDownloadViews();
        setupAdapter();
        setupList();
        setupRecyclerView();
        setupRecycler();
        setupTemplateList();
        setupButtons();
        setupSeekBars();
        setupControls();
        setupPermissionButton();
        initData();
        bindData();
        loadStickerData();
        initListeners();
        setupListeners();
        setupClickListeners();
        bindListeners();
        bindClickListeners();
        initObservers();
        observeViewModel();
        observeViewModels();
        observerViewModel();
        observeData();
        observeSelection();
        observeStickers();
        restoreSelection();
        restoreState();
        refreshViews();
        updateTotalTime();
    }

    @Override
    public void onDestroyView() {
        releaseViews();
        super.onDestroyView();
        binding = null;
    }

    public void initViews() {}

    public void setupViews() {}

    public void initView() {}

    public void onViewCreated() {}

    public void hideDownloadViews() {}

    public void setupAdapter() {}

    public void setupList() {}

    public void setupRecyclerView() {}

    public void setupRecycler() {}

    public void setupTemplateList() {}

    public void setupButtons() {}

    public void setupSeekBars() {}

    public void setupControls() {}

    public void setupPermissionButton() {}

    public void initData() {}

    public void bindData() {}

    public void loadStickerData() {}

    public void initListeners() {}

    public void setupListeners() {}

    public void setupClickListeners() {}

    public void bindListeners() {}

    public void bindClickListeners() {}

    public void initObservers() {}

    public void observeViewModel() {}

    public void observeViewModels() {}

    public void observerViewModel() {}

    public void observeData() {}

    public void observeSelection() {}

    public void observeStickers() {}

    public void restoreSelection() {}

    public void restoreState() {}

    public void refreshViews() {}

    public void updateTotalTime() {}

    public void releaseViews() {}
}
