package app.format;

import java.text.DecimalFormat;

/**
 * Sizes for display.
 */
public final class FormatUtils {

    /** A byte count in the largest unit that keeps it at 1 or more, e.g. 1536 gives "1.5 kB". */
    public static String formatFileSize(long bytes) {
        if (bytes <= 0) {
            return "0";
        }
        String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int unit = Math.min((int) (Math.log10(bytes) / Math.log10(1024.0)), units.length - 1);
        return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024.0, unit)) + " " + units[unit];
    }
}
