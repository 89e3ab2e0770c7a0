/*
 * Stores the given UCropView as a CropViewCallback and declares no methods.
 */
package cropview;

import listener.CropViewCallback;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewHost implements CropViewCallback {
    public final UCropView cropView;

    public CropViewHost(UCropView cropView) {
        this.cropView = cropView;
    }
}
