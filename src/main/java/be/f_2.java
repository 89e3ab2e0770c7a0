package be;

import kotlin.collections.ArraysKt;

/** Stand-in for the R8 name of kotlin.collections.ArraysKt; r(..) hands on to indexOf. */
public final class f_2 {

    public static <T> int r(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }
}
