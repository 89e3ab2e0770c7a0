/*
 * Lazy producer of the CreationExtras for a view model lookup, read from the ViewModelStoreOwner
 * that r0_2.a returns for the held Lazy. TextAdjustFragment passes it the same owner lazy that
 * StoreGetter and FactoryGetter get, so the extras, the store and the factory come from one owner.
 */
package app.textedit;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

/**
 * Owners that are not HasDefaultViewModelProviderFactory, or that return null extras, get CreationExtras.Empty instead of null.
 */
public final class ExtrasGetter extends Lambda implements Function0 {
    public final Lazy lazy;

    public ExtrasGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = r0_2.a(lazy);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
