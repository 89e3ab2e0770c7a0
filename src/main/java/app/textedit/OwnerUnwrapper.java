package app.textedit;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import functions.Runnable;

/**
 * Casts the provider result to ViewModelStoreOwner; any other type fails here with ClassCastException.
 */
public final class OwnerUnwrapper extends Lambda implements Runnable {
    public final Runnable provider;

    public OwnerUnwrapper(Runnable provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.provider.invoke();
        return owner;
    }
}
