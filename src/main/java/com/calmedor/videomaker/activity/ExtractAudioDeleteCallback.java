/*
 * Button listener for a message dialog: a positive answer deletes the file at the export view
 * model's resultPath and then closes the saving screen through finishWithResult; a negative answer
 * does nothing.
 */
package com.calmedor.videomaker.activity;

import app.dialog.MessageDialog;

import java.io.File;

public final class ExtractAudioDeleteCallback implements MessageDialog.ButtonListener {

    public final ExtractAudioSavingCtvt activity;

    @Override
    public final void onPositive() {
        // A null path or a file that is already gone skips deletion, and the result of delete() is
        // not checked.
        String path = this.activity.getExportViewModel().resultPath;
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
        // This runs on every positive click, even when nothing was deleted.
        this.activity.finishWithResult();
    }

    public ExtractAudioDeleteCallback(ExtractAudioSavingCtvt ctvt) {
        this.activity = ctvt;
    }

    @Override
    public final void onNegative() {
    }
}
