package app.textedit;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

/**
 * Second supplier of that lookup; it reads requireActivity().getDefaultViewModelCreationExtras() on each c() call, not at construction.
 */
public final class LabelExtrasSupplier extends Lambda implements le.a_2 {
    public final Fragment fragment;

    public LabelExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
