/*
 * Store producer for the EffectViewModel lazy in EffectFragment; each invoke returns
 * androidx.fragment.app.l_2.a called with the wrapped fragment and a message string.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EffectStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public EffectStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return androidx.fragment.app.l_2.a(fragment, "requireActivity().viewModelStore");
    }
}
