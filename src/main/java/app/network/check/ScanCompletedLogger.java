/*
 * Singleton listener that FileUtils.scanMediaStorage hands to MediaScannerConnection; its callback
 * only reads FileUtils.INSTANCE and takes no action on the path or Uri.
 */
package app.network.check;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedLogger implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletedLogger INSTANCE = new ScanCompletedLogger();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        FileUtils instance = FileUtils.INSTANCE;
    }
}
