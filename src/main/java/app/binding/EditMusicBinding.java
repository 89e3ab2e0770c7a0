package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.customview.CutMusicSeekBar;

import r1.a_2;

/**
 * Binding with no bind or inflate of its own, so instances come only from the constructor.
 */
public final class EditMusicBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView imageAction;

    @NonNull
    public final AppCompatImageView imageCenter;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final CutMusicSeekBar seekBar;

    @NonNull
    public final MaterialTextView startText;

    @NonNull
    public final AppCompatTextView startLabel;

    @NonNull
    public final MaterialTextView endText;

    @NonNull
    public final AppCompatTextView endLabel;

    /**
     * timeline is a SearchBarBinding rather than a View, so its views are reached through that
     * object.
     */
    @NonNull
    public final SearchBarBinding timeline;

    public final FrameLayout frameContainer;

    /**
     * The parameter order differs from the field order. Many parameters share a type, such as
     * imageLeft/imageRight or startText/endText, so a positional swap compiles silently. Pass
     * arguments in exactly this order.
     */
    public EditMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull MaterialButton button,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull ConstraintLayout bottomPanel, @NonNull Guideline guideline,
            @NonNull SearchBarBinding timeline,
            @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageCenter,
            @NonNull AppCompatImageView imageRight, @NonNull AppCompatImageView imageAction,
            @NonNull CutMusicSeekBar seekBar, @NonNull MaterialTextView startText,
            @NonNull AppCompatTextView startLabel, @NonNull MaterialTextView endText,
            @NonNull AppCompatTextView endLabel,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.button = button;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.guideline = guideline;
        this.timeline = timeline;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.imageAction = imageAction;
        this.seekBar = seekBar;
        this.startText = startText;
        this.startLabel = startLabel;
        this.endText = endText;
        this.endLabel = endLabel;
        this.pager = pager;
    }

    /**
     * b() returns rootView, the outermost ConstraintLayout, not bottomPanel.
     */
    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
