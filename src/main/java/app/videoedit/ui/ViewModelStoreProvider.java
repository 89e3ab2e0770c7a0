/*
 * Supplies the ViewModelStore for PickStickerFragment's createViewModelLazy. invoke delegates to
 * l_2.a with the held fragment and a descriptive string.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return l_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
