/*
 * Holds the views of an info card under a root ConstraintLayout: title, subtitle, value and footer
 * texts, a divider and an icon. The caller supplies all of them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

public final class InfoBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * Four parameters are MaterialTextView, in the order title, subtitle, value, footer, with
     * divider and icon between subtitle and value. A swap among the texts compiles and shows only
     * as the wrong text on screen.
     */
    public InfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText, @NonNull View divider,
            @NonNull AppCompatImageView icon, @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.icon = icon;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
