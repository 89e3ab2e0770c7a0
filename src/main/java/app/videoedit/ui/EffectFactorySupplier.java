/*
 * Factory producer for the EffectViewModel lazy in EffectFragment; each invoke returns
 * FragmentStoreUtils.activityDefaultFactoryOf called with the wrapped fragment and a message
 * string.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;

import app.ui.filter.FragmentStoreUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EffectFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public EffectFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentStoreUtils.activityDefaultFactoryOf(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
