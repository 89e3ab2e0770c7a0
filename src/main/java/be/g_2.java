package be;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for the R8 name of kotlin.collections.CollectionsKt's collectionSizeOrDefault(10), the capacity of the
 * list that an inlined map builds; E(..) hands on to it.
 */
public class g_2 {

    public static int E(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
