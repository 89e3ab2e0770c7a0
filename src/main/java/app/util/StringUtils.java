package app.util;

import android.content.Context;

/**
 * Path of a folder in the app's external files area.
 */
public final class StringUtils {

    /** Appends the external files directory of the given type (null: its root) and suffix to builder. */
    public static String buildPath(Context context, String type, StringBuilder builder, String suffix) {
        builder.append(context.getExternalFilesDir(type));
        builder.append(suffix);
        return builder.toString();
    }
}
