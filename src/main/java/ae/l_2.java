package ae;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the R8 name of kotlin.SynchronizedLazyImpl (final in the library): a kotlin.Lazy that hands on to the
 * one LazyKt.lazy(initializer) makes.
 */
public class l_2<T> implements Lazy<T> {

    private final Lazy<T> lazy;

    public l_2(Function0<? extends T> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
