/*
 * Keeps the views of a panel built around a CutMusicSeekBar: two plain SeekBars, an apply button,
 * a cancel icon, an overlay view and four text views, all under a ConstraintLayout root. The
 * constructor assigns every reference once, and b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.customview.CutMusicSeekBar;

public final class CutMusicPanelBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final View overlay;

    public final MaterialButton applyButton;

    public final AppCompatImageView cancelIcon;

    public final CutMusicSeekBar cutSeekBar;

    public final SeekBar volumeSeekBar;

    public final SeekBar fadeSeekBar;

    public final MaterialTextView startText;

    public final MaterialTextView endText;

    public final MaterialTextView durationText;

    public final MaterialTextView positionText;

    /**
     * Argument order alone ties each view to its field. The two SeekBars and the four
     * MaterialTextViews are each same-typed runs, so a reordered call compiles silently. Callers
     * must keep the order volumeSeekBar, fadeSeekBar, then startText, endText, durationText,
     * positionText.
     */
    public CutMusicPanelBinding(ConstraintLayout rootView, View overlay,
            MaterialButton applyButton, AppCompatImageView cancelIcon,
            CutMusicSeekBar cutSeekBar, SeekBar volumeSeekBar, SeekBar fadeSeekBar,
            MaterialTextView startText, MaterialTextView endText, MaterialTextView durationText,
            MaterialTextView positionText) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.applyButton = applyButton;
        this.cancelIcon = cancelIcon;
        this.cutSeekBar = cutSeekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.fadeSeekBar = fadeSeekBar;
        this.startText = startText;
        this.endText = endText;
        this.durationText = durationText;
        this.positionText = positionText;
    }

    /**
     * Returns the ConstraintLayout root, not the overlay view that sits beside the other children.
     */
    @Override
    public final View b() {
        return rootView;
    }
}
