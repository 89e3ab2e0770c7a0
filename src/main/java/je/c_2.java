package je;

import java.io.File;

import kotlin.io.FilesKt;

/** Stand-in for the R8 name of kotlin.io.FilesKt (the members called here); each hands on to the real one. */
public final class c_2 {

    public static File g(File source, File target) {
        return FilesKt.copyTo(source, target, false, 8 * 1024);
    }

    public static String h(File file) {
        return FilesKt.getExtension(file);
    }
}
