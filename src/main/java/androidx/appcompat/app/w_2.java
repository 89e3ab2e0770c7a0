package androidx.appcompat.app;

/**
 * Stands in for the shrunk class androidx.appcompat.app.w_2: the hashCode step that R8 moved out
 * of the app's data classes.
 */
public final class w_2 {
    private w_2() {
    }

    /** One step of a data class hashCode: (value's hash + result) * multiplier. */
    public static int a(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }
}
