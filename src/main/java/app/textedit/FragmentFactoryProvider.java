/*
 * Producer handed to the VMVideoEdit lookup in TextAdjustFragment as its factory source. Each
 * invoke returns, untyped, whatever FragmentStoreUtils.activityDefaultFactoryOf gives for the
 * fragment.
 */
package app.textedit;

import androidx.fragment.app.Fragment;

import app.ui.filter.FragmentStoreUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Third VMVideoEdit lookup; delegates to FragmentStoreUtils.activityDefaultFactoryOf with this fragment
 * and a fixed label.
 */
public final class FragmentFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object factory = FragmentStoreUtils.activityDefaultFactoryOf(this.fragment, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
