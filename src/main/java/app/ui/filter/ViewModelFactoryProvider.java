/*
 * Supplies the host activity's default ViewModelProvider.Factory for Lut3dFilterFragment's view
 * model. It throws if the fragment is detached or the activity returns a null factory.
 */
package app.ui.filter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentStoreUtils.activityDefaultFactoryOf(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
