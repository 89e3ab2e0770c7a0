package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

public final class ItemRowBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final View imgItemSelected;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView txtFunction;

    /**
     * The parameter order is content, icon, imgItemSelected, txtFunction, which differs from the declaration
     * order. Fields are assigned by name, so callers must follow the parameter order.
     */
    public ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull AppCompatImageView icon, @NonNull View imgItemSelected,
            @NonNull MaterialTextView txtFunction) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.imgItemSelected = imgItemSelected;
        this.txtFunction = txtFunction;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
