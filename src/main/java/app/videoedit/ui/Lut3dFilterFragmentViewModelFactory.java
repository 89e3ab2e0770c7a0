/*
 * Zero-argument callback used in Lut3dFilterFragment's VMVideoEdit lookup. Its c() returns
 * whatever FragmentStoreUtils.activityDefaultFactoryOf gives for the held fragment, on every call.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;

import app.ui.filter.FragmentStoreUtils;
import kotlin.jvm.internal.Lambda;

public final class Lut3dFilterFragmentViewModelFactory extends Lambda implements le.a_2 {
    public final Fragment fragment;

    public Lut3dFilterFragmentViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return FragmentStoreUtils.activityDefaultFactoryOf(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
