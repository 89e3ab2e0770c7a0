/*
 * Shared singleton scan-completion listener whose callback ignores both the scanned path and its
 * Uri.
 */
package app.network.check;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanListener instance = new NoOpScanListener();

    @Override
    public void onScanCompleted(String path, Uri uri){}
}
