/*
 * Zero-argument function that returns the hosting activity's default view-model CreationExtras for
 * the frame picker's view-model lazy.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only run while it is.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
