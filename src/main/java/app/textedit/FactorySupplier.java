/*
 * Zero-argument Lambda handed to TextBorderFragment's viewModel; c() returns
 * FragmentStoreUtils.activityDefaultFactoryOf for the held fragment and the string
 * "requireActivity().defaultViewModelProviderFactory".
 */
package app.textedit;

import androidx.fragment.app.Fragment;

import app.ui.filter.FragmentStoreUtils;
import kotlin.jvm.internal.Lambda;

public final class FactorySupplier extends Lambda implements le.a_2 {
    public final Fragment fragment;

    public FactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return FragmentStoreUtils.activityDefaultFactoryOf(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
