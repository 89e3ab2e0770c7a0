/*
 * Relays a HorizontalProgressWheelView's callbacks to the crop activity's crop view, skipping each
 * while it is null. a adds (max scale minus min scale) divided by 15000 for each unit of delta to
 * the current scale, about the centre of the view's O. b re-fits the image to the crop bounds, and
 * c calls j.
 */
package crop;

import com.calmedor.videomaker.crop.UCropCtvt;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ScaleWheelListener implements HorizontalProgressWheelView.a_2 {
    public final UCropCtvt cropActivity;

    public ScaleWheelListener(UCropCtvt cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public final void a(float delta) {
        if (delta > 0.0f) {
            GestureCropImageView cropImageView = this.cropActivity.cropImageView;
            if (cropImageView != null) {
                float currentScale = cropImageView.getCurrentScale() + ((cropImageView.getMaxScale() - cropImageView.getMinScale()) / ((float) 15000) * delta);
                // m receives the new scale itself: with min 1, max 4 and delta 500, a scale of 2.0
                // becomes 2.1.
                cropImageView.m(currentScale, cropImageView.O.centerX(), cropImageView.O.centerY());
            }
            return;
        }
        GestureCropImageView cropImageView = this.cropActivity.cropImageView;
        if (cropImageView != null) {
            float currentScale = cropImageView.getCurrentScale() + ((cropImageView.getMaxScale() - cropImageView.getMinScale()) / ((float) 15000) * delta);
            float centerX = cropImageView.O.centerX();
            float centerY = cropImageView.O.centerY();
            // Zoom out only while staying at or above the minimum scale.
            if (currentScale >= cropImageView.getMinScale()) {
                // f receives the ratio of new to current scale. Delta -500 from 2.0 gives 1.9, a
                // factor of 0.95. From 1.05 the target 0.95 is below the minimum, so nothing
                // happens and the scale is not clamped. A delta of 0 ends here with a factor of 1.
                cropImageView.f(currentScale / cropImageView.getCurrentScale(), centerX, centerY);
            }
        }
    }

    @Override
    public final void b() {
        CropImageView cropImageView = this.cropActivity.cropImageView;
        if (cropImageView != null) {
            cropImageView.setImageToWrapCropBounds(true);
        }
    }

    @Override
    public final void c() {
        CropImageView cropImageView = this.cropActivity.cropImageView;
        if (cropImageView != null) {
            cropImageView.j();
        }
    }
}
