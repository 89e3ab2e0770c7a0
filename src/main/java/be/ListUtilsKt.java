package be;

/** Stand-in for kotlin.collections.CollectionsKt's removeAll(predicate) under another name; G(..) is the one of k_2. */
public final class ListUtilsKt extends k_2 {
}
