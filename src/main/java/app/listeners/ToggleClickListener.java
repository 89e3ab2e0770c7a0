/*
 * Handles one button of the adjust screen. It checks kind, marks the clicked view as selected on
 * the fragment, and then sets the fragment's contrast adjuster from its input source.
 */
package app.listeners;

import android.view.View;

import app.adjust.AdjustFragment;

/**
 * Click listener of the adjust screen; kind 5 picks the contrast adjuster.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToggleClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 5 is handled; any other kind throws.
        if (kind != 5) {
            throw new IllegalArgumentException("kind " + kind);
        }
        // The target must be an AdjustFragment, or the cast throws ClassCastException.
        AdjustFragment fragment = (AdjustFragment) target;
        // The selection is marked before the adjuster is swapped.
        fragment.selectAdjustButton(view);
        fragment.setAdjuster(fragment.inputSource.getContrastAdjuster());
    }
}
