/*
 * Copies files listed under the assets folder default_music into the Audio folder of the app's
 * files directory, then asks the media scanner to scan external storage. copyDefaultMusic drives
 * the work: it uses closeInputStream and closeOutputStream to release streams and calls
 * scanMediaStorage at the end. The static initializer sets storageRoot once to the external
 * storage directory, and getAvailableSpaceMb reads it. fileExists is a standalone null-tolerant
 * check.
 */
package app.network.check;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    public static final FileUtils INSTANCE = null;
    public static File storageRoot;

    /**
     * Scans the external storage root with no MIME types and ScanCompletedLogger as the listener;
     * any exception is swallowed, so callers never see a scan failure.
     */
    public static final void scanMediaStorage(Context context) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().toString()}, (String[]) null, ScanCompletedLogger.INSTANCE);
        } catch (Exception e) {
        }

    }

    public static final float getAvailableSpaceMb() {
        float availableMb;
        try {
            File root = storageRoot;
            StatFs statFs = new StatFs(root != null ? root.getPath() : null);
            // Bytes divided by 1048576 give MiB: for example, 4096-byte blocks × 262144 available
            // = 1073741824 bytes, which is 1024.0.
            availableMb = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong() / 1048576.0F;
        } catch (Exception e) {
            // Any failure, including one from StatFs, reports 100000 MB instead of throwing.
            availableMb = 100000.0F;
        }

        return availableMb;
    }

    public static final void copyDefaultMusic(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        AssetManager assetManager = context.getAssets();
        String[] files = (String[])null;

        try {
            files = assetManager.list("default_music");
        } catch (IOException e) {
            Log.e("copyAssetsDefaultMusic", (new StringBuilder()).append("Failed to get asset file list.").append(e.getLocalizedMessage()).toString());
        }

        // When listing failed, files is null and nothing is copied, but the media scan below still
        // runs.
        if (files != null) {
            Iterator iterator = com.google.gson.internal.b_2.k(files);

            while (iterator.hasNext()) {
                String filename = (String) iterator.next();
                // Only names that pass one of the five checks for .aac, .wav, .mp3, .opus or .jpg
                // are copied; all others are skipped before any stream is opened.
                if (!ue.n_2.v(filename, ".aac", false)
                        && !ue.n_2.v(filename, ".wav", false)
                        && !ue.n_2.v(filename, ".mp3", false)
                        && !ue.n_2.v(filename, ".opus", false)
                        && !ue.n_2.v(filename, ".jpg", false)) {
                    continue;
                }

                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = assetManager.open("default_music/" + filename);
                    String musicFolderPath = context.getFilesDir() + "/Audio";
                    File musicFolder = new File(musicFolderPath);
                    if (!musicFolder.exists()) {
                        musicFolder.mkdirs();
                    }

                    String absolutePath = musicFolder.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                    File folder = new File(absolutePath);
                    if (!(folder.exists() || folder.mkdirs())) {
                        // A continue inside try still runs finally, so the already opened input
                        // stream gets closed.
                        continue;
                    }

                    File outFile = new File(folder, filename);
                    if (outFile.exists()) {
                        // An existing copy is never overwritten, so later runs copy only new asset
                        // names.
                        continue;
                    }

                    outputStream = (OutputStream)(new FileOutputStream(outFile));
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];

                    int len;
                    while((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    // A failed file is logged, and the loop moves on to the next name.
                    Log.e("copyAssetsDefaultMusic", "Failed to copy asset file: " + filename + e.getLocalizedMessage());
                } finally {
                    // Both helpers accept null, which covers names skipped before a stream was
                    // opened.
                    closeInputStream(inputStream);
                    closeOutputStream(outputStream);
                }
            }
        }

        scanMediaStorage(context);
    }

    /**
     * Closes a possibly null stream and prints any IOException instead of throwing it.
     */
    public static final void closeInputStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static final void closeOutputStream(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static final boolean fileExists(String path) {
        // A null path yields false rather than an exception.
        return path != null ? new File(path).exists() : false;
    }

    static {
        storageRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
    }
}
