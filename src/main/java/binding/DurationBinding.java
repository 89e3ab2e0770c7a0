/*
 * Keeps the views of the duration range layout as final fields that only the constructor sets, and
 * b() hands back the root, so a caller gets the whole layout and the bar with its two labels from
 * one object.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmedor.videomaker.customview.DurationViewSeekBar;
import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

/**
 * View binding of layout/duration_seekbar_layout, merged into DurationOperatorView: the range bar
 * (stickerSeekBar) and its end and start labels (tvEndTime, tvStartTime).
 */
public final class DurationBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DurationViewSeekBar seekBar;

    @NonNull
    public final MaterialTextView endText;

    @NonNull
    public final MaterialTextView startText;

    /**
     * The two labels share a type, so passing start and end in the wrong order still compiles and
     * only shows the times swapped; endText comes before startText.
     */
    public DurationBinding(@NonNull ConstraintLayout rootView, @NonNull DurationViewSeekBar seekBar,
            @NonNull MaterialTextView endText, @NonNull MaterialTextView startText) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.endText = endText;
        this.startText = startText;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}
