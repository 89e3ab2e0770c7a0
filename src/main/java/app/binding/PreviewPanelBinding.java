/*
 * Stores a thumbnail, a nested ConstraintLayout, a divider and a title under a ConstraintLayout
 * root. The constructor sets them once, and b() returns the outer root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class PreviewPanelBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatImageView thumbnail;

    /**
     * Shares the ConstraintLayout type with rootView, so the constructor's argument order is what
     * keeps this inner layout separate from the root.
     */
    public final ConstraintLayout infoLayout;

    public final View divider;

    public final MaterialTextView titleText;

    public PreviewPanelBinding(ConstraintLayout rootView, AppCompatImageView thumbnail,
            ConstraintLayout infoLayout, View divider, MaterialTextView titleText) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.infoLayout = infoLayout;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    public final View b() {
        return rootView;
    }
}
