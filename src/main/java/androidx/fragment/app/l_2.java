package androidx.fragment.app;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands in for the shrunk class androidx.fragment.app.l_2: the activity's ViewModelStore for a
 * fragment (requireActivity().getViewModelStore()), checked against null under the given label.
 */
public final class l_2 {
    private l_2() {
    }

    public static ViewModelStore a(Fragment fragment, String label) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, label);
        return store;
    }
}
