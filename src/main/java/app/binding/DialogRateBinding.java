/*
 * Gives typed access to the views of the rate dialog. The constructor stores each view once in a
 * final field, and b() hands back the outermost ConstraintLayout as the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/dialog_rate. The caller (RateDialog.createBinding) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 */
public final class DialogRateBinding implements r1.a_2 {
    /**
     * The outermost layout; b() returns this exact object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnNegative;

    @NonNull
    public final MaterialButton btnPositive;

    @NonNull
    public final AppCompatImageView imgIcon;

    /**
     * This is an inner container, separate from rootView, and both are ConstraintLayouts, so
     * swapping these two constructor arguments would still compile.
     */
    @NonNull
    public final ConstraintLayout layoutDialog;

    @NonNull
    public final MaterialTextView tvMessage;

    @NonNull
    public final MaterialTextView tvTitle;

    public DialogRateBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnNegative,
            @NonNull MaterialButton btnPositive,
            @NonNull AppCompatImageView imgIcon,
            @NonNull ConstraintLayout layoutDialog,
            @NonNull MaterialTextView tvMessage,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.imgIcon = imgIcon;
        this.layoutDialog = layoutDialog;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns rootView with ConstraintLayout as its declared type, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout b() {
        return rootView;
    }
}
