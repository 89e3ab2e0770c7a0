/*
 * Zero-argument callback passed first in Lut3dFilterFragment's view-model lookup. Each c() call
 * returns androidx.fragment.app.l_2.a applied to the held fragment.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

public final class Lut3dFilterFragmentViewModelStore extends Lambda implements le.a_2 {
    public final Fragment fragment;

    public Lut3dFilterFragmentViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return androidx.fragment.app.l_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
