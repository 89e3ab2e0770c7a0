package functions;

/** Stand-in for kotlin.jvm.functions.Function3 under another name. */
public interface Func3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
