package app.textedit;

import androidx.fragment.app.Fragment;

/**
 * Second supplier of that lookup; it reads requireActivity().getDefaultViewModelCreationExtras() on each c() call, not at construction.
 */
public final class LabelExtrasSupplier extends me.i_2 implements le.a_2 {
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
