/*
 * Groups a DurationViewSeekBar with two MaterialTextViews, startText and endText, under a root
 * typed only as View. The constructor sets each final field once, and b() returns that root.
 */
package app.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.customview.DurationViewSeekBar;

import r1.a_2;

public final class DurationBinding2 implements a_2 {
    public final View root;

    public final DurationViewSeekBar seekBar;

    public final MaterialTextView startText;

    public final MaterialTextView endText;

    public DurationBinding2(
            View root,
            DurationViewSeekBar seekBar,
            MaterialTextView startText,
            MaterialTextView endText
    ) {
        this.root = root;
        this.seekBar = seekBar;
        this.startText = startText;
        this.endText = endText;
    }

    @Override
    public final View b() {
        return root;
    }
}
