/*
 * Ends the crop activity once a crop completes or fails. On completion, if the crop view exists,
 * the result is set to RESULT_OK with an intent holding the output path, the current target aspect
 * ratio, the image size and the offsets. On error no result is set. Both paths then hand the
 * binding's progress bar to q_2.e and call finish.
 */
package crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.activity.q_2;
import androidx.core.widget.ContentLoadingProgressBar;

import app.binding.ProgressOverlayBinding;
import app.listener.ProgressListener;

import com.calmedor.videomaker.crop.UCropCtvt;
import com.yalantis.ucrop.view.CropImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class CropResultHandler implements ProgressListener {
    public final UCropCtvt activity;

    public CropResultHandler(UCropCtvt activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(String path, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        Intrinsics.checkNotNullParameter(path, "path");
        // With a null crop view no result is set, yet the activity still finishes below.
        CropImageView cropImageView = this.activity.cropImageView;
        if (cropImageView != null) {
            float targetAspectRatio = cropImageView.getTargetAspectRatio();
            UCropCtvt cropActivity = this.activity;
            // The receiver must read these fixed keys with the same types: the ratio as a float
            // and the other four numbers as ints.
            Intent resultData = new Intent().putExtra("com.gsmobile.applock.OutputPath", path).putExtra("com.gsmobile.applock.CropAspectRatio", targetAspectRatio).putExtra("com.gsmobile.applock.ImageWidth", imageWidth).putExtra("com.gsmobile.applock.ImageHeight", imageHeight).putExtra("com.gsmobile.applock.OffsetX", offsetX).putExtra("com.gsmobile.applock.OffsetY", offsetY);
            Objects.requireNonNull(cropActivity);
            cropActivity.setResult(Activity.RESULT_OK, resultData);
        }
        ViewBinding binding = this.activity.binding;
        // A null binding or one that is not a ProgressOverlayBinding throws here, so finish is not
        // reached.
        Intrinsics.checkNotNull(binding);
        ContentLoadingProgressBar contentLoadingProgressBar = ((ProgressOverlayBinding) binding).progressBar;
        Intrinsics.checkNotNullExpressionValue(contentLoadingProgressBar, "binding.progressLoading");
        q_2.e(contentLoadingProgressBar);
        this.activity.finish();
    }

    @Override
    public final void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        UCropCtvt cropActivity = this.activity;
        Bitmap.CompressFormat compressFormat = UCropCtvt.Companion.getDefaultCompressFormat();
        ViewBinding binding = cropActivity.binding;
        Intrinsics.checkNotNull(binding);
        ContentLoadingProgressBar contentLoadingProgressBar = ((ProgressOverlayBinding) binding).progressBar;
        Intrinsics.checkNotNullExpressionValue(contentLoadingProgressBar, "binding.progressLoading");
        q_2.e(contentLoadingProgressBar);
        this.activity.finish();
    }
}
