/*
 * Supplies the view model factory for PickStickerFragment's createViewModelLazy. It asks
 * FragmentStoreUtils for the activity's default factory of the held fragment.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;

import app.ui.filter.FragmentStoreUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentStoreUtils.activityDefaultFactoryOf(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
