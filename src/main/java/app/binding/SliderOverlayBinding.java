/*
 * Keeps an AppCompatImageView and a Material Slider under a FrameLayout root. The constructor sets
 * them once, and b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.slider.Slider;

public final class SliderOverlayBinding implements r1.a_2 {
    public final FrameLayout rootView;

    public final AppCompatImageView overlayImage;

    public final Slider slider;

    public SliderOverlayBinding(FrameLayout rootView, AppCompatImageView overlayImage,
            Slider slider) {
        this.rootView = rootView;
        this.overlayImage = overlayImage;
        this.slider = slider;
    }

    /**
     * The root here is a FrameLayout rather than the ConstraintLayout most sibling bindings use.
     */
    @Override
    public final View b() {
        return rootView;
    }
}
