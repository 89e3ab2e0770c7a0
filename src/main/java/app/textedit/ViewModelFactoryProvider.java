/*
 * Returns, through c(), the value of FragmentStoreUtils.activityDefaultFactoryOf for the held
 * fragment. TextShadowFragment passes an instance as the factory provider when it builds its
 * VMVideoEdit lazy.
 */
package app.textedit;

import androidx.fragment.app.Fragment;

import app.ui.filter.FragmentStoreUtils;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements le.a_2 {
    public final Fragment fragment;

    @Override
    public final Object c() {
        return FragmentStoreUtils.activityDefaultFactoryOf(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
