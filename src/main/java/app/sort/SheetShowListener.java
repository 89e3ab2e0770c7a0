/*
 * When the dialog shows, finds its Material bottom sheet container by the library's standard id,
 * then sets that sheet's peek height, expanded state and drag callback in turn.
 */
package app.sort;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmedor.videomaker.R;

/**
 * Opens the sort sheet expanded at the height its fragment was given; ExpandOnDragCallback keeps
 * it expanded when dragged.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final int height;

    public SheetShowListener(int height) {
        this.height = height;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        FrameLayout sheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        // A dialog whose layout lacks the design_bottom_sheet view is shown unchanged.
        if (sheet == null) {
            return;
        }
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        // The height, in pixels, also becomes the collapsed height, so a collapsed sheet still
        // shows that much.
        behavior.setPeekHeight(height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new SortBottomSheetFragment.ExpandOnDragCallback(behavior));
    }
}
