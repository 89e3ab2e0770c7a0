package be;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Holder for kotlin.collections.EmptyList (internal to the library) under another name: INSTANCE is emptyList(). */
public final class EmptyList {

    public static final List INSTANCE = CollectionsKt.emptyList();
}
