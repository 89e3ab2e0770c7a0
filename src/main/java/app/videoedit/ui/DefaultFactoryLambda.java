/*
 * Holds the fragment so that the factory is looked up when the lazy first asks for it, not when
 * this object is built.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;
import app.ui.filter.FragmentStoreUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer for StickerListFragment's view-model lazy; it defers to
 * FragmentStoreUtils.activityDefaultFactoryOf with this fragment.
 */
public final class DefaultFactoryLambda extends Lambda implements Function0 {
    /**
     * Needed at invoke time, because the lookup goes through the activity, which exists only once
     * the fragment is attached.
     */
    public final Fragment fragment;

    public DefaultFactoryLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentStoreUtils.activityDefaultFactoryOf(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
