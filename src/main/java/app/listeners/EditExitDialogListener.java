/*
 * Button handler for the editor's exit dialog. The positive button first deletes the view model's
 * cached videos and then finishes the activity. The negative button does nothing.
 */
package app.listeners;

import app.dialog.MessageDialog;

import com.calmedor.videomaker.activity.EditVideoActivity;

public final class EditExitDialogListener implements MessageDialog.ButtonListener {
    public final EditVideoActivity activity;

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        EditVideoActivity act = activity;
        act.getViewModel().deleteCachedVideos();
        activity.finish();
    }

    public EditExitDialogListener(EditVideoActivity activity) {
        this.activity = activity;
    }
}
