/*
 * Scan-completion listener that forwards each path and Uri to delegate.i, and does nothing when it
 * was built with a null delegate.
 */
package app.network.check;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedDelegate implements MediaScannerConnection.OnScanCompletedListener {

    public final le.p_2 delegate;

    @Override
    public void onScanCompleted(String path, Uri uri) {
        le.p_2 callback = this.delegate;
        if (callback != null) {
            callback.i(path, uri);
        }

    }

    public ScanCompletedDelegate(le.p_2 delegate) {
        this.delegate = delegate;
    }
}
