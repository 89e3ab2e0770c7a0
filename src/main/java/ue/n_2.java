package ue;

import kotlin.text.StringsKt;

/** Stand-in for the R8 name of kotlin.text.StringsKt (the members called here); each hands on to the real one. */
public final class n_2 {

    public static boolean v(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean x(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String z(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
