/*
 * A one-argument function called with an AspectRatio that applies it to the crop activity. It sets
 * the crop view's target ratio, re-fits the image to the crop bounds and marks the ratio selected
 * in the adapter. The crop view steps are skipped while the crop view is null.
 */
package crop;

import app.base.BaseAdapter;

import kotlin.Unit;

import com.calmedor.videomaker.crop.UCropCtvt;
import com.yalantis.ucrop.view.CropImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.calmedor.core.model.AspectRatio;

public final class AspectRatioSelectedHandler extends Lambda implements Function1 {
    public final UCropCtvt cropActivity;

    public AspectRatioSelectedHandler(UCropCtvt cropActivity) {
        super(1);
        this.cropActivity = cropActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        AspectRatio it = (AspectRatio) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        CropImageView cropImageView = this.cropActivity.cropImageView;
        if (cropImageView != null) {
            // Float division keeps fractions, so 16 by 9 gives about 1.778 where int division
            // would give 1. A height of 0 gives infinity or NaN, not an exception.
            cropImageView.setTargetAspectRatio(((float) it.getWidth()) / ((float) it.getHeight()));
        }
        CropImageView cropImageView2 = this.cropActivity.cropImageView;
        if (cropImageView2 != null) {
            cropImageView2.setImageToWrapCropBounds(true);
        }
        BaseAdapter baseAdapter = this.cropActivity.ratioAdapter;
        if (baseAdapter != null) {
            baseAdapter.select(it);
            return Unit.INSTANCE;
        }
        // A null ratioAdapter ends here with an exception, and the throw below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("ratioAdapter");
        throw null;
    }
}
