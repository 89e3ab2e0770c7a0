/*
 * Static paths computed once at class load: e_2.b builds rootDir from the public Downloads path,
 * the separator and example_studio, and two dot-prefixed subfolders sit beneath it.
 */
package app.network.check;

import android.os.Environment;

import java.io.File;

public final class StoragePaths {
    public static final StoragePaths instance = null;
    public static final String rootDir;
    public static final String tempExportDir;
    public static final String imageEditDir;

    static {
        StringBuilder builder = (new StringBuilder()).append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString());
        String separator = File.separator;
        rootDir = androidx.activity.e_2.b(builder, separator, "example_studio");
        tempExportDir = rootDir + separator + ".tempExport";
        imageEditDir = rootDir + separator + ".imageEdit";
    }
}
