package me;

/** Stand-in for the R8 name of kotlin.jvm.internal.Lambda, the base of the lambda classes. */
public abstract class i_2<R> extends kotlin.jvm.internal.Lambda<R> {

    public i_2(int arity) {
        super(arity);
    }
}
