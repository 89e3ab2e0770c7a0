/*
 * Stores the given UCropView as a CropViewListener and declares no methods.
 */
package cropview;

import listener.CropViewListener;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewBinder implements CropViewListener {
    public final UCropView cropView;

    public CropViewBinder(UCropView cropView) {
        this.cropView = cropView;
    }
}
