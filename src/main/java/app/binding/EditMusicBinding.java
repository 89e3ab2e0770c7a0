/*
 * Holds every view of the music editing screen and returns the root through b(). These are a root
 * ConstraintLayout, apply and close controls, memory and online tabs, a ViewPager2, a play/pause
 * icon, a CutMusicSeekBar, name and duration texts, and a nested SearchBarBinding header. There is
 * no inflate or bind method, so callers must find each view themselves and pass it to the
 * constructor.
 */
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

public final class EditMusicBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnApply;

    /**
     * groupPlaying is a separate ConstraintLayout from rootView. Both have the same type, so they
     * are easy to confuse when passing arguments.
     */
    @NonNull
    public final ConstraintLayout groupPlaying;

    /**
     * The Guideline is held like any other view, although it draws nothing itself.
     */
    @NonNull
    public final Guideline guidelineKeyboard;

    @NonNull
    public final AppCompatImageView imgPlayPauseBottom;

    @NonNull
    public final AppCompatImageView imgMemory;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView imgOnline;

    @NonNull
    public final LinearLayout btnMemory;

    @NonNull
    public final ViewPager2 viewPagerMusic;

    @NonNull
    public final LinearLayout btnOnline;

    /**
     * The seek bar field is the custom CutMusicSeekBar type, so the argument must be that class,
     * not a plain SeekBar.
     */
    @NonNull
    public final CutMusicSeekBar musicSeekBar;

    @NonNull
    public final MaterialTextView tvDurationMusic;

    @NonNull
    public final AppCompatTextView tvMemory;

    @NonNull
    public final MaterialTextView tvNameMusic;

    @NonNull
    public final AppCompatTextView tvOnline;

    /**
     * header is a SearchBarBinding rather than a View, so its views are reached through that
     * object.
     */
    @NonNull
    public final SearchBarBinding header;

    public final FrameLayout adContainerView;

    /**
     * The parameter order differs from the field order. Many parameters share a type, such as
     * imgClose/imgOnline or tvDurationMusic/tvNameMusic, so a positional swap compiles silently. Pass
     * arguments in exactly this order.
     */
    public EditMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adContainerView, @NonNull MaterialButton btnApply,
            @NonNull LinearLayout btnMemory, @NonNull LinearLayout btnOnline,
            @NonNull ConstraintLayout groupPlaying, @NonNull Guideline guidelineKeyboard,
            @NonNull SearchBarBinding header,
            @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgMemory,
            @NonNull AppCompatImageView imgOnline, @NonNull AppCompatImageView imgPlayPauseBottom,
            @NonNull CutMusicSeekBar musicSeekBar, @NonNull MaterialTextView tvDurationMusic,
            @NonNull AppCompatTextView tvMemory, @NonNull MaterialTextView tvNameMusic,
            @NonNull AppCompatTextView tvOnline,
            @NonNull ViewPager2 viewPagerMusic) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.btnApply = btnApply;
        this.btnMemory = btnMemory;
        this.btnOnline = btnOnline;
        this.groupPlaying = groupPlaying;
        this.guidelineKeyboard = guidelineKeyboard;
        // header is stored as the binding object itself. Its root view is not held in a separate
        // field here.
        this.header = header;
        this.imgClose = imgClose;
        this.imgMemory = imgMemory;
        this.imgOnline = imgOnline;
        this.imgPlayPauseBottom = imgPlayPauseBottom;
        this.musicSeekBar = musicSeekBar;
        this.tvDurationMusic = tvDurationMusic;
        this.tvMemory = tvMemory;
        this.tvNameMusic = tvNameMusic;
        this.tvOnline = tvOnline;
        this.viewPagerMusic = viewPagerMusic;
    }

    /**
     * b() returns rootView, the outermost ConstraintLayout, not groupPlaying.
     */
    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
