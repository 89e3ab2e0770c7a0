package unnamed;

/** Stand-in for another invented name of kotlin.jvm.internal.Intrinsics used by the older line; each member hands on to the real one. */
public final class RuntimeChecks {

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwParameterIsNull(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, name);
    }
}
