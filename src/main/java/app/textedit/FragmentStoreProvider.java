/*
 * First producer in the VMVideoEdit lookup of TextAdjustFragment. Each invoke returns, untyped,
 * whatever l_2.a yields for the fragment and the fixed label string.
 */
package app.textedit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l_2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object store = l_2.a(this.fragment, "requireActivity().viewModelStore");
        return store;
    }
}
