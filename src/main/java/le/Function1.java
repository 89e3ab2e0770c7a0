package le;

/** Stand-in for kotlin.jvm.functions.Function1 under another package; it is le.l_2, the name most files use. */
public interface Function1<P1, R> extends le.l_2<P1, R> {
}
