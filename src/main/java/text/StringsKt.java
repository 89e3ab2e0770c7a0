package text;

/** Stand-in for kotlin.text.StringsKt under another package; replace(..) hands on to the real one. */
public final class StringsKt {

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
