package unnamed;

/** Stand-in for an R8 name of kotlin.jvm.internal.Intrinsics used by the older line; each member hands on to the real one. */
public final class hgb {

    public static void a(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, name);
    }

    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
