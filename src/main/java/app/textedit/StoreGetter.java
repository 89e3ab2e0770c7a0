/*
 * Lazy producer of the ViewModelStore for the AlignmentViewModel lookup. The store is taken from
 * the ViewModelStoreOwner that r0_2.a returns for the shared owner lazy.
 */
package app.textedit;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class StoreGetter extends Lambda implements Function0 {
    public final Lazy lazy;

    public StoreGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = r0_2.a(lazy);
        ViewModelStore store = owner.getViewModelStore();
        // Throws, with this label as its message, if the owner hands back a null store.
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
