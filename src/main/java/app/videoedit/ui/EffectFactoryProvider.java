package app.videoedit.ui;

import androidx.fragment.app.Fragment;
import app.ui.filter.FragmentStoreUtils;
import kotlin.jvm.internal.Lambda;

/**
 * Factory provider for EffectViewModel in r0_2.b. It returns activityDefaultFactoryOf's result as it is,
 * with the label.
 */
public final class EffectFactoryProvider extends Lambda implements le.a_2 {
    public final Fragment fragment;

    @Override
    public final Object c() {
        Object string = FragmentStoreUtils.activityDefaultFactoryOf(fragment, "requireActivity().defaultViewModelProviderFactory");
        return string;
    }

    public EffectFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
