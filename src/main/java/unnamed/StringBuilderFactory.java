package unnamed;

/** Stand-in for the invented name of the compiler's StringBuilder helper (data classes' toString) used by the older line. */
public final class StringBuilderFactory {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static String finish(StringBuilder builder, Object last, String end) {
        return builder.append(last).append(end).toString();
    }
}
