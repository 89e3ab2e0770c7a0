package crop;

import android.graphics.Bitmap;

import com.google.android.material.tabs.TabLayout;
import com.calmedor.videomaker.crop.UCropCtvt;

/**
 * Switches the crop screen's tab on selection; a() and b() are empty.
 */
public final class CropTabListener implements TabLayout.d_2 {
    public final UCropCtvt activity;

    public CropTabListener(UCropCtvt activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(TabLayout.Tab tab) {
        UCropCtvt cropActivity = this.activity;
        int position;
        // A null tab falls back to position 0.
        if (tab != null) {
            position = tab.d;
        } else {
            position = 0;
        }
        Bitmap.CompressFormat compressFormat = UCropCtvt.defaultCompressFormat;
        cropActivity.showTab(position);
    }

    @Override
    public final void a() {
    }
}
