/*
 * Full-window DialogFragment that cannot be cancelled and shows the loading layout. onCreateDialog
 * removes the title feature, clears the background and sizes the window. onStart runs after the
 * dialog exists; it blocks cancellation, adjusts the window flags and repeats the layout and
 * background settings.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.calmedor.videomaker.R;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends androidx.fragment.app.DialogFragment {
 
    @Override
    public final void onStart() {
        super.onStart();
        // Both the fragment flag and the dialog itself are made non-cancelable; the dialog call is
        // skipped while getDialog returns null.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        Dialog dialog2 = getDialog();
        Window window = dialog2 != null ? dialog2.getWindow() : null;
        if (window != null) {
            // Before sizing, one flag value is cleared and three are added, each given as a raw
            // WindowManager flag value.
            window.clearFlags(2);
            window.addFlags(Integer.MIN_VALUE);
            window.addFlags(65536);
            window.addFlags(256);
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_loading_inter_ad, container, false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setLayout(-1, -1);
        }

        return dialog;
    }
}
