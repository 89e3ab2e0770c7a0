/*
 * Keeps three icons, a title, a LinearLayout, two SeekBars and a value text under a
 * ConstraintLayout root. The constructor assigns each reference once, and b() returns the root for
 * the caller to place in the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EffectControlsBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView iconThree;

    public final AppCompatTextView titleText;

    public final LinearLayout sliderLayout;

    public final SeekBar sliderOne;

    public final SeekBar sliderTwo;

    public final AppCompatTextView valueText;

    /**
     * Parameter order must match the field order. The three icons share a type, as do the two
     * sliders and the two text views, so a swap within a group compiles without error.
     */
    public EffectControlsBinding(ConstraintLayout rootView, AppCompatImageView iconOne,
            AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatTextView titleText,
            LinearLayout sliderLayout, SeekBar sliderOne, SeekBar sliderTwo,
            AppCompatTextView valueText) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.titleText = titleText;
        this.sliderLayout = sliderLayout;
        this.sliderOne = sliderOne;
        this.sliderTwo = sliderTwo;
        this.valueText = valueText;
    }

    /**
     * Returns the root stored by the constructor.
     */
    @Override
    public final View b() {
        return rootView;
    }
}
