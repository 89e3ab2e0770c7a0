/*
 * Abstract data-binding base for a layout with two Views, six AppCompatImageViews, two SeekBars
 * and two MaterialTextViews, plus an AlignmentViewModel held in listener. A concrete subclass must
 * implement setListener. The base passes 4 to ViewDataBinding as the number of observed local
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.editor.AlignmentViewModel;

public abstract class PlayerBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * This field is neither final nor set by the constructor, so it is null after construction
     * until something assigns it.
     */
    public AlignmentViewModel listener;

    /**
     * viewOne and viewTwo are plain Views, and the six images share one type, so only argument
     * position separates them.
     */
    public final View viewOne;

    public final View viewTwo;

    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageTwo;

    public final AppCompatImageView imageThree;

    public final AppCompatImageView imageFour;

    public final AppCompatImageView imageFive;

    public final AppCompatImageView imageSix;

    public final SeekBar seekBarOne;

    public final SeekBar seekBarTwo;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public PlayerBaseBinding(
            Object _bindingComponent,
            View _root,
            View viewOne,
            View viewTwo,
            AppCompatImageView imageOne,
            AppCompatImageView imageTwo,
            AppCompatImageView imageThree,
            AppCompatImageView imageFour,
            AppCompatImageView imageFive,
            AppCompatImageView imageSix,
            SeekBar seekBarOne,
            SeekBar seekBarTwo,
            MaterialTextView titleText,
            MaterialTextView subtitleText
    ) {
        // The 4 sizes ViewDataBinding's array of local field observers, so valid local field
        // indices for this binding run from 0 to 3.
        super(_bindingComponent, _root, 4);
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Left to the concrete binding; nothing in this base class writes listener.
     */
    public abstract void setListener(AlignmentViewModel listener);
}
