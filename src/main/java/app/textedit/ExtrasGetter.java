package app.textedit;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.u0_2;

import extras.ViewModelExtras;

import functionimpl.LambdaImpl;

import functions.Runnable;

import kotlin.Lazy;

/**
 * Owners that are not j_2, or that return null extras, get ViewModelExtras.Empty instead of null.
 */
public final class ExtrasGetter extends LambdaImpl implements Runnable {
    public final Lazy lazy;

    public ExtrasGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        u0_2 owner = r0_2.a(lazy);
        j_2 factoryOwner = owner instanceof j_2 ? (j_2) owner : null;
        ViewModelExtras extras = factoryOwner != null ? factoryOwner.K() : null;
        return extras == null ? ViewModelExtras.Empty.INSTANCE : extras;
    }
}
