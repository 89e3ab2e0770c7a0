package app.dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior<FrameLayout> behavior;

    public SheetCallback(BottomSheetBehavior<FrameLayout> bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    /**
     * When onStateChanged receives state 1 it calls setState(3) on the stored behavior; every other state is ignored.
     */
    @Override
    public final void onStateChanged(View view, int state) {
        if (state == 1) {
            this.behavior.setState(3);
        }
    }
}
