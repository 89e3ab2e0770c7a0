/*
 * Zero-argument function that the frame picker's view-model lazy calls; each call returns the
 * result of androidx.fragment.app.l_2.a for the fragment, labelled
 * requireActivity().viewModelStore.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return androidx.fragment.app.l_2.a(this.fragment, "requireActivity().viewModelStore");
    }
    public ActivityStoreProvider(Fragment fragment) {
        // Lambda(0) records an arity of zero, matching invoke taking no arguments.
        super(0);
        this.fragment = fragment;
    }
}
