/*
 * Button handler for a message dialog on the cut screen: the positive button finishes the activity
 * and the negative button leaves it open.
 */
package app.listeners;

import app.dialog.MessageDialog;

import com.calmedor.videomaker.activity.CutVideoActivity;

public final class CutVideoDialogListener implements MessageDialog.ButtonListener {
    public final CutVideoActivity activity;

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        activity.finish();
    }

    public CutVideoDialogListener(CutVideoActivity activity) {
        this.activity = activity;
    }
}
