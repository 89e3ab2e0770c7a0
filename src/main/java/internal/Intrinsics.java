package internal;

/** Stand-in for the R8 names of kotlin.jvm.internal.Intrinsics' checks (the short names of d7.n_2). */
public final class Intrinsics extends d7.n_2 {
}
