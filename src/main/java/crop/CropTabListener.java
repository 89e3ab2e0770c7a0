/*
 * Forwards the selected tab's index to the crop activity's showTab.
 */
package crop;

import android.graphics.Bitmap;

import com.google.android.material.tabs.TabLayout;
import com.calmedor.videomaker.crop.UCropCtvt;

/**
 * Switches the crop screen's tab on selection; unselect and reselect do nothing.
 */
public final class CropTabListener implements TabLayout.OnTabSelectedListener {
    public final UCropCtvt activity;

    public CropTabListener(UCropCtvt activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        UCropCtvt cropActivity = this.activity;
        int position;
        // A null tab counts as position 0, so showTab always gets an index.
        if (tab != null) {
            position = tab.getPosition();
        } else {
            position = 0;
        }
        Bitmap.CompressFormat compressFormat = UCropCtvt.Companion.getDefaultCompressFormat();
        cropActivity.showTab(position);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
