package unnamed;

/** Stand-in for an R8 name of kotlin.jvm.internal.Intrinsics used by the older line; each member hands on to the real one. */
public final class zAb {

    public static void a(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, name);
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
