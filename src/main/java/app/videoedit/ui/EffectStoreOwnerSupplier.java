/*
 * Supplies the hosting activity's default CreationExtras for the EffectViewModel lazy;
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EffectStoreOwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public EffectStoreOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
