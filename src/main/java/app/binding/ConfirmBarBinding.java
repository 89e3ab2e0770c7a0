/*
 * Wraps an already-inflated confirm bar. bind checks for the apply icon, cancel icon and label
 * under the given root, then builds the binding from the root and the two icons. DurationBinding
 * uses it for its nested confirmBar view.
 */
package app.binding;

import android.view.View;

import androidx.activity.p_2;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmedor.videomaker.R;

import r1.a_2;

public final class ConfirmBarBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView applyButton;

    @NonNull
    public final AppCompatImageView cancelButton;

    public ConfirmBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView applyButton, @NonNull AppCompatImageView cancelButton) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static ConfirmBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a ConstraintLayout therefore
            // fails with ClassCastException rather than with the missing-id error.
            ConstraintLayout view = (ConstraintLayout) rootView;

            id = R.id.ivApply;
            AppCompatImageView applyButton = (AppCompatImageView) p_2.c(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            AppCompatImageView cancelButton = (AppCompatImageView) p_2.c(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            // The label must be present for bind to succeed, but it is not passed to the
            // constructor. Callers can reach it only through the root.
            AppCompatTextView cancelLabel = (AppCompatTextView) p_2.c(rootView, id);
            if (cancelLabel == null) {
                break missingId;
            }

            return new ConfirmBarBinding(view, applyButton, cancelButton);
        }
        // Reached only through a break. id then holds the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
