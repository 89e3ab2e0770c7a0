package le;

/** Stand-in for kotlin.jvm.functions.Function0 under another package. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
