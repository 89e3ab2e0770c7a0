package ue;

import java.util.List;

import kotlin.text.StringsKt;

/** Stand-in for the R8 name of kotlin.text.StringsKt (the members called here); each hands on to the real one. */
public final class r_2 {

    public static List<String> T(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence Y(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static int L(CharSequence text, String string, int defaultsMask) {
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }
}
