package functions;

/** Stand-in for kotlin.jvm.functions.Function0 under another name. */
public interface Runnable<R> extends kotlin.jvm.functions.Function0<R> {
}
