package app.dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCallback extends BottomSheetBehavior.c_2 {
    public final BottomSheetBehavior<FrameLayout> behavior;

    public SheetCallback(BottomSheetBehavior<FrameLayout> bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void b(View view) {
    }

    /**
     * When c receives state 1 it calls E(3) on the stored behavior; every other state is ignored.
     */
    @Override
    public final void c(View view, int state) {
        if (state == 1) {
            this.behavior.setState(3);
        }
    }
}
