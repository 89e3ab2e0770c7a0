package app.textedit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.r0_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.u0_2;

import functionimpl.LambdaImpl;

import functions.Runnable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

/**
 * Prefers the owner's own factory when the owner is a j_2 and that factory is non-null.
 */
public final class FactoryGetter extends LambdaImpl implements Runnable {
    public final Fragment fragment;
    public final Lazy lazy;

    public FactoryGetter(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        u0_2 owner = r0_2.a(lazy);
        j_2 factoryOwner = owner instanceof j_2 ? (j_2) owner : null;
        s0_2.b_2 factory;
        if (factoryOwner != null) {
            factory = factoryOwner.o();
            if (factory != null) {
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory;
            }
        }

        // Otherwise falls back to this fragment's o(), so a factory is returned even when the
        // owner provides none.
        factory = fragment.o();
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
