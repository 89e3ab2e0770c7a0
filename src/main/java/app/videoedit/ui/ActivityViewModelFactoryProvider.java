/*
 * Zero-argument function handed to the frame picker's view-model lazy; each call passes the
 * fragment and the label requireActivity().defaultViewModelProviderFactory to
 * FragmentStoreUtils.activityDefaultFactoryOf and returns what it gives back.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;

import app.ui.filter.FragmentStoreUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return FragmentStoreUtils.activityDefaultFactoryOf(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
