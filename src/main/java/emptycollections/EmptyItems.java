package emptycollections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Holder for kotlin.collections.EmptyList (internal to the library) under another name: INSTANCE is emptyList(). */
public final class EmptyItems {

    public static final List INSTANCE = CollectionsKt.emptyList();
}
