package internal;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under another name: the base of the Binding::inflate
 * references, which all take three arguments (LayoutInflater, ViewGroup, attach flag).
 */
public abstract class FunctionReference extends FunctionReferenceImpl {

    public FunctionReference(Class<?> owner, String name, String signature) {
        super(3, owner, name, signature, 0);
    }
}
