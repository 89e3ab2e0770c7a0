/*
 * Glide request listener for a bitmap load that reports the outcome to an ImageLoadListener on the
 * activity's UI thread. Success posts a BitmapResultRunnable carrying resultCode, which the
 * constructor fixes at -1, so run() calls onBitmapSaved with the bitmap and path. Failure posts
 * code 0 with no bitmap, so run() calls onSaveFailed. Neither result is posted once the activity
 * is finishing.
 */
package app.network.check;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapLoadCallback implements RequestListener<Bitmap> {

    public final ImageLoadListener listener;

    public final String path;

    public final Activity activity;

    public final int resultCode;

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        if(!this.activity.isFinishing()) {
            // Any result code other than -1 reports the failure.
            this.activity.runOnUiThread(new BitmapResultRunnable(0, this.listener, null, this.path));
        }
        // Returning false lets Glide continue its normal handling, so the target is still
        // notified.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        if(!this.activity.isFinishing()) {
            this.activity.runOnUiThread(new BitmapResultRunnable(this.resultCode, this.listener, resource, this.path));
        }
        return false;
    }

    public BitmapLoadCallback(Activity activity, ImageLoadListener listener, String path) {
        this.activity = activity;
        this.listener = listener;
        this.path = path;
        // Fixed at -1, the value BitmapResultRunnable treats as success.
        this.resultCode = -1;
    }

}
