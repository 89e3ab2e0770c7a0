/*
 * Gives typed access to the views of the rename dialog: the name field with its clear icon, the OK
 * and cancel texts, a divider and the error line. The constructor stores each reference in a final
 * field, and b() returns the root layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/dialog_rename. The caller (RenameDialog.createBinding) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 */
public final class DialogRenameBinding implements r1.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Cancel and OK are text views that act as buttons, not MaterialButtons.
     */
    @NonNull
    public final MaterialTextView btnCancel;

    @NonNull
    public final AppCompatImageView btnClear;

    @NonNull
    public final MaterialTextView btnOk;

    /**
     * A plain View, so only its layout and visibility can be changed through this field.
     */
    @NonNull
    public final View centerDivider;

    @NonNull
    public final AppCompatEditText edtName;

    @NonNull
    public final MaterialTextView tvErrorMessage;

    /**
     * Arguments follow field order. btnCancel and btnOk have the same type, so swapping them would
     * still compile.
     */
    public DialogRenameBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView btnCancel,
            @NonNull AppCompatImageView btnClear,
            @NonNull MaterialTextView btnOk,
            @NonNull View centerDivider,
            @NonNull AppCompatEditText edtName,
            @NonNull MaterialTextView tvErrorMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClear = btnClear;
        this.btnOk = btnOk;
        this.centerDivider = centerDivider;
        this.edtName = edtName;
        this.tvErrorMessage = tvErrorMessage;
    }

    /**
     * Returns rootView with ConstraintLayout as its declared type.
     */
    @Override
    @NonNull
    public ConstraintLayout b() {
        return rootView;
    }
}
