/*
 * Producer that returns the fragment itself. TextAdjustFragment wraps it in OwnerUnwrapper and a
 * lazy, making the fragment the owner for its AlignmentViewModel lookup.
 */
package app.textedit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
