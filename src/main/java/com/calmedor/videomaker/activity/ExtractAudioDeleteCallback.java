package com.calmedor.videomaker.activity;

import dialogs.ConfirmDialog;

import java.io.File;

/**
 * Confirm handler. Positive deletes the extracted output file, if there is one, and then finishes;
 * negative leaves everything alone.
 */
public final class ExtractAudioDeleteCallback implements ConfirmDialog.ButtonListener {

    public final ExtractAudioSavingCtvt activity;

    @Override
    public final void onPositive() {
        // A null path skips deletion, and delete()'s result is ignored; either way
        // finishWithResult() still runs.
        String path = ExtractAudioSavingCtvt.getOutputPath(this.activity);
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
        this.activity.finishWithResult();
    }

    public ExtractAudioDeleteCallback(ExtractAudioSavingCtvt ctvt) {
        this.activity = ctvt;
    }

    @Override
    public final void onNegative() {
    }
}
