package androidx.lifecycle;

/**
 * Stands in for the shrunk name of androidx.lifecycle.Observer: the project's observers take each
 * value in d(value), and onChanged hands on to it.
 */
public interface a0_2<T> extends Observer<T> {
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
