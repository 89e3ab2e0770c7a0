package iteration;

import java.util.Enumeration;

/** Stand-in for the iterator of kotlin.collections' Enumeration.iterator() under another name; it is collections'. */
public final class EnumerationIterator<T> extends collections.EnumerationIterator<T> {

    public EnumerationIterator(Enumeration<T> enumeration) {
        super(enumeration);
    }
}
