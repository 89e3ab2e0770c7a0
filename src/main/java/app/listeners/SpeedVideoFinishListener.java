/*
 * Dialog button listener that finishes the held SpeedVideoActivity when the positive button is
 * pressed and ignores the negative one.
 */
package app.listeners;

import com.calmedor.videomaker.activity.SpeedVideoActivity;

import app.dialog.MessageDialog;

/**
 * Đóng activity hiện tại sau khi user xác nhận.
 */

public final class SpeedVideoFinishListener implements MessageDialog.ButtonListener {
    public SpeedVideoFinishListener(SpeedVideoActivity activity) {
        this.activity = activity;
    }

    public final SpeedVideoActivity activity;

    @Override
    public final void onPositive() {
        activity.finish();
    }

    @Override
    public final void onNegative() {
    }
}
