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
    public final View divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView label;

    /**
     * The parameter order is content, icon, divider, label, which differs from the declaration
     * order. Fields are assigned by name, so callers must follow the parameter order.
     */
    public ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull AppCompatImageView icon, @NonNull View divider,
            @NonNull MaterialTextView label) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.divider = divider;
        this.label = label;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
