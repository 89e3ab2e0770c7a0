package me;

/** Stand-in for kotlin.jvm.internal.Lambda under another name, the base of the lambda classes. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
