package com.google.gson.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ArrayIteratorKt;

/**
 * Stand-in for the kotlin.collections helpers that R8 moved into this package under this name; each hands on to
 * the real one (c = arrayListOf, n = listOf(array), k = the array's iterator, l = listOf(element),
 * t = throwIndexOverflow).
 */
public final class b_2 {

    @SafeVarargs
    public static <T> ArrayList<T> c(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> n(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> Iterator<T> k(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }

    public static <T> List<T> l(T element) {
        return CollectionsKt.listOf(element);
    }

    public static void t() {
        CollectionsKt.throwIndexOverflow();
    }
}
