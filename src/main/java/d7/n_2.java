package d7;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the R8 name of kotlin.jvm.internal.Intrinsics; each member hands on to the real one. */
public class n_2 {

    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void p(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
