package app.textedit;

import androidx.lifecycle.u0_2;

import functionimpl.LambdaImpl;

import functions.Runnable;

/**
 * Casts the provider result to u0_2; any other type fails here with ClassCastException.
 */
public final class OwnerUnwrapper extends LambdaImpl implements Runnable {
    public final Runnable provider;

    public OwnerUnwrapper(Runnable provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        u0_2 owner = (u0_2) this.provider.invoke();
        return owner;
    }
}
