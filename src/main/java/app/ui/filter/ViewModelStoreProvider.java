/*
 * Supplies the store for Lut3dFilterFragment's view model by passing the fragment and the label
 * requireActivity().viewModelStore to l_2.a and returning its result unchanged.
 */
package app.ui.filter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return androidx.fragment.app.l_2.a(fragment, "requireActivity().viewModelStore");
    }
}
