/*
 * Handles key events for an ExitAppDialog: key code 4 finishes the dialog's activity and consumes
 * the event, and every other key is returned as unhandled.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @NonNull
    public final ExitAppDialog dialog;

        public BackKeyListener(@NonNull ExitAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ExitAppDialog exitAppDialog = this.dialog;
        // Throws a NullPointerException here if the listener was built with a null dialog.
        Intrinsics.checkNotNullParameter(exitAppDialog, "this$0");
        boolean handled = false;
        if (keyCode == 4) {
            exitAppDialog.activity.finish();
            handled = true;
        }

        return handled;
    }
}
