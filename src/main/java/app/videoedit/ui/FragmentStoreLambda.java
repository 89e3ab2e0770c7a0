/*
 * Provides creation extras for a lazily built view model, taken from the host activity rather than
 * from the fragment itself.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Second producer given to StickerListFragment's view-model lazy; returns this.fragment.requireActivity().getDefaultViewModelCreationExtras().
 */
public final class FragmentStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // may run only after attach, when the lazy is first read.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
