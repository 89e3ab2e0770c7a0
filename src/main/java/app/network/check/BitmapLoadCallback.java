package app.network.check;

import android.app.Activity;
import android.graphics.Bitmap;

import b3.r_2;
import app.runner.b_2;
import d7.n_2;

/**
 * Results are delivered on the UI thread, and nothing is delivered once the activity is finishing.
 */
public final class BitmapLoadCallback implements p3.h_2<Bitmap> {

    public final ImageLoadListener listener;

    public final String path;

    public final Activity activity;

    public final int resultCode;

    @Override
    public void a(r_2 e, Object model, q3.h_2 target) {
        n_2.i(model, "model");
        n_2.i(target, "target");
        if(!this.activity.isFinishing()) {
            // The failure path posts app.runner.b_2 with 2.
            this.activity.runOnUiThread(new b_2(this.listener, this.path, 2));
        }
    }

    @Override
    public void i(Object o, Object model, q3.h_2 target, z2.a_2 dataSource) {
        Bitmap resource = (Bitmap) o;
        n_2.i(model, "model");
        n_2.i(target, "target");
        n_2.i(dataSource, "dataSource");
        if(!this.activity.isFinishing()) {
            this.activity.runOnUiThread(new BitmapResultRunnable(this.resultCode, this.listener, resource, this.path));
        }
    }

    public BitmapLoadCallback(Activity activity, ImageLoadListener listener, String path) {
        this.activity = activity;
        this.listener = listener;
        this.path = path;
        // Always -1, so a successful load always reaches onBitmapSaved.
        this.resultCode = -1;
    }

}
