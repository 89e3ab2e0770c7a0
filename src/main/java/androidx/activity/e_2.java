package androidx.activity;

/**
 * Stands in for the shrunk class androidx.activity.e_2: the string joins R8 moved out of the
 * app's code.
 */
public final class e_2 {
    private e_2() {
    }

    public static String a(String first, Object second) {
        return first + second;
    }

    public static String b(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }
}
