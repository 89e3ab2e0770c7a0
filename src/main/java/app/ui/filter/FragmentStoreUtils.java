package app.ui.filter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentStoreUtils {
    /**
     * Returns the factory from fragment.requireActivity().getDefaultViewModelProviderFactory(). If it is null, this throws with str as the
     * message.
     */
    public static ViewModelProvider.Factory activityDefaultFactoryOf(Fragment fragment, String str) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, str);
        return factory;
    }
}
