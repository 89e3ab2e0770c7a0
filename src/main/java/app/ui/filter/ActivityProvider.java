/*
 * Supplies the host activity's default creation extras when invoked. Lut3dFilterFragment hands an
 * instance to the call that builds its viewModel field.
 */
package app.ui.filter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
