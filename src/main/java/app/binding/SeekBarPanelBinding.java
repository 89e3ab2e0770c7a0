/*
 * Holds a slider panel: a root ConstraintLayout, two AppCompatImageViews, a platform SeekBar, two
 * MaterialTextViews and an AppCompatTextView label. The constructor stores each reference once,
 * and b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

public final class SeekBarPanelBinding implements a_2 {
    public final ConstraintLayout root;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    /**
     * This class sets no listener, range or progress on the SeekBar; callers do that through this
     * field.
     */
    public final SeekBar seekBar;

    public final MaterialTextView valueText;

    public final AppCompatTextView labelText;

    public final MaterialTextView captionText;

    /**
     * firstImage and secondImage share a type, as do valueText and captionText, so keep the
     * argument order as declared.
     */
    public SeekBarPanelBinding(
            ConstraintLayout root,
            AppCompatImageView firstImage,
            AppCompatImageView secondImage,
            SeekBar seekBar,
            MaterialTextView valueText,
            AppCompatTextView labelText,
            MaterialTextView captionText
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.seekBar = seekBar;
        this.valueText = valueText;
        this.labelText = labelText;
        this.captionText = captionText;
    }

    @Override
    public final View b() {
        return root;
    }
}
