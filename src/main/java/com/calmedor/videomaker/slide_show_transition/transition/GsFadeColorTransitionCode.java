/*
 * Gives the raw resource fade_color_transition the transition label FadeColor.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public final class GsFadeColorTransitionCode extends GSTransition {
    public GsFadeColorTransitionCode(){
        super(R.raw.fade_color_transition,  "FadeColor");
    }
}
