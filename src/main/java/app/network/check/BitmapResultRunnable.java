/*
 * Runnable that delivers one load result to an ImageLoadListener: resultCode -1 calls
 * onBitmapSaved with the bitmap and path, and any other code calls onSaveFailed with the path
 * only.
 */
package app.network.check;

import android.graphics.Bitmap;

public final class BitmapResultRunnable implements Runnable {
    public final ImageLoadListener listener;
    public final Bitmap bitmap;
    public final String path;
    public final int resultCode;

    @Override
    public void run() {
        if (this.resultCode == -1) {
            this.listener.onBitmapSaved(this.bitmap, this.path);
        } else {
            // The bitmap is not used on this branch, so it may be null here.
            this.listener.onSaveFailed(this.path);
        }

    }

    public BitmapResultRunnable(int resultCode, ImageLoadListener listener, Bitmap bitmap, String path) {
        this.resultCode = resultCode;
        this.listener = listener;
        this.bitmap = bitmap;
        this.path = path;
    }
}
