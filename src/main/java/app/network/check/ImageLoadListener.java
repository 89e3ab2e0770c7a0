/*
 * Receiver of save results; BitmapResultRunnable invokes onBitmapSaved on success and onSaveFailed
 * otherwise.
 */
package app.network.check;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onSaveStarted(String path);

    void onBitmapSaved(Bitmap bitmap, String path);

    void onSaveFailed(String path);
}
