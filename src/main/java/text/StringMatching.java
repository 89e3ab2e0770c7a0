package text;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt under another name; each member hands on to the real one. */
public final class StringMatching {

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
