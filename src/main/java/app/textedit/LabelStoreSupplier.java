/*
 * Zero-argument Lambda handed to LabelTextFragment's viewModel; c() returns l_2.a applied to the
 * held fragment and the string "requireActivity().viewModelStore".
 */
package app.textedit;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

public final class LabelStoreSupplier extends Lambda implements le.a_2 {
    public final Fragment fragment;

    public LabelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return androidx.fragment.app.l_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
