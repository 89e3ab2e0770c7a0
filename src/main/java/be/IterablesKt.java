package be;

/** Stand-in for kotlin.collections.CollectionsKt's collectionSizeOrDefault under another name; E(..) is the one of g_2. */
public final class IterablesKt extends g_2 {
}
