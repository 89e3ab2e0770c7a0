package lang;

/** Stand-in for kotlin.SynchronizedLazyImpl under another name; it is the one of ae.l_2. */
public final class Lazy<T> extends ae.l_2<T> {

    public Lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        super(initializer);
    }
}
