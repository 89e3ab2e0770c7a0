/*
 * Relays a HorizontalProgressWheelView's callbacks to the crop activity's crop view, skipping each
 * one while that view is null. a passes the wheel delta divided by 42 to l, b re-fits the image to
 * the crop bounds, and c calls j.
 */
package crop;

import com.calmedor.videomaker.crop.UCropCtvt;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class RotationWheelListener implements HorizontalProgressWheelView.a_2 {
    public final UCropCtvt cropActivity;

    public RotationWheelListener(UCropCtvt cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public final void a(float delta) {
        CropImageView cropImageView = this.cropActivity.cropImageView;
        if (cropImageView != null) {
            // The division is in float, so a delta of 21 passes 0.5.
            cropImageView.l(delta / ((float) 42));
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
