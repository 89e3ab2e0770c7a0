package text;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt under another name; endsWith(..) hands on to the real one. */
public final class StringChecks {

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
