package checks;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics (partly renamed members); each member hands on to the real one,
 * the ones with the real names through d7.Intrinsics.
 */
public final class Intrinsics extends d7.Intrinsics {

    public static void checkParameterNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

}
