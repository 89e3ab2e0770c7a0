package collections;

import java.util.Enumeration;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/** Stand-in for the iterator of kotlin.collections' Enumeration.iterator(); it hands on to the one the library makes. */
public class EnumerationIterator<T> implements Iterator<T> {

    private final Iterator<T> iterator;

    public EnumerationIterator(Enumeration<T> enumeration) {
        iterator = CollectionsKt.iterator(enumeration);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }
}
