package me;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Stand-in for the R8 name of kotlin.jvm.internal.FunctionReferenceImpl: the base of the Binding::inflate
 * references, which all take three arguments (LayoutInflater, ViewGroup, attach flag).
 */
public abstract class h_2 extends FunctionReferenceImpl {

    public h_2(Class<?> owner, String name, String signature) {
        super(3, owner, name, signature, 0);
    }
}
