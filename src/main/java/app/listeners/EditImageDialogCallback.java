/*
 * Button callbacks of a MessageDialog for one EditImage: the positive button saves, and the
 * negative button leaves without calling onSave.
 */
package app.listeners;

import android.app.Activity;

import com.calmedor.videomaker.activity.EditImage;

import app.dialog.MessageDialog;

/**
 * The positive button only calls onSave.
 */
public final class EditImageDialogCallback implements MessageDialog.ButtonListener {

    public final EditImage activity;

    public EditImageDialogCallback(final EditImage editImageActivity) {
        this.activity = editImageActivity;
    }

    @Override
    public final void onPositive() {
        final EditImage activity = this.activity;
        activity.onSave();
    }

    @Override
    public final void onNegative() {
        final EditImage activity = this.activity;
        // RESULT_OK is set before finish so the caller sees success even though nothing was saved
        // here.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
