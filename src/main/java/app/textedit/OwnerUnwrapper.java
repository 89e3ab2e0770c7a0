package app.textedit;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Casts the provider result to ViewModelStoreOwner; any other type fails here with ClassCastException.
 */
public final class OwnerUnwrapper extends Lambda implements Function0 {
    public final Function0 provider;

    public OwnerUnwrapper(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.provider.invoke();
        return owner;
    }
}
