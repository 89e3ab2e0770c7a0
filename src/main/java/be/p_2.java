package be;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Holder for the R8 name of kotlin.collections.EmptyList (internal to the library): z is emptyList(). */
public final class p_2 {

    public static final List z = CollectionsKt.emptyList();
}
