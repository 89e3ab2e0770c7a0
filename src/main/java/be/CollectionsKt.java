package be;

/** Stand-in for kotlin.collections.CollectionsKt under its half-renamed name; T(..) is the one of n_2. */
public final class CollectionsKt extends n_2 {
}
