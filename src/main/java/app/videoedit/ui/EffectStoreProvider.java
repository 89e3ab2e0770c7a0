/*
 * Zero-argument supplier that gives EffectToolFragment the store for EffectViewModel. On every c()
 * call it passes its fragment and a fixed label to l_2.a.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

public final class EffectStoreProvider extends Lambda implements le.a_2 {
    public final Fragment fragment;

    @Override
    public final Object c() {
        Object viewModelStore = androidx.fragment.app.l_2.a(fragment, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public EffectStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
