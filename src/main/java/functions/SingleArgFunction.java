package functions;

/** Stand-in for kotlin.jvm.functions.Function1 under another name; it is le.l_2, the name most files use. */
public interface SingleArgFunction<P1, R> extends le.l_2<P1, R> {
}
