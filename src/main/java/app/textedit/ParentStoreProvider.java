/*
 * Second producer in the VMVideoEdit lookup of TextAdjustFragment. It returns the host activity's
 * default CreationExtras, and requireActivity throws IllegalStateException when the fragment is
 * not attached.
 */
package app.textedit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ParentStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ParentStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
