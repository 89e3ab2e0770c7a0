package internal;

/** Stand-in for kotlin.jvm.internal.Lambda under another name, the base of the lambda classes. */
public abstract class LambdaImpl<R> extends kotlin.jvm.internal.Lambda<R> {

    public LambdaImpl(int arity) {
        super(arity);
    }
}
