package be;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for the R8 name of kotlin.collections.CollectionsKt (the members called here); each hands on to the
 * real one (L = indexOf, K = firstOrNull, T = toMutableList).
 */
public class n_2 {

    public static <T> int L(List<? extends T> list, T element) {
        return CollectionsKt.indexOf(list, element);
    }

    public static <T> T K(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> T(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
