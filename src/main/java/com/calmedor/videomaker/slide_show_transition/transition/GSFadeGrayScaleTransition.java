/*
 * Defines a transition by giving GSTransition the fade_gray_scale_transition_code raw resource and
 * label "FGrayS".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSFadeGrayScaleTransition extends GSTransition {
    public GSFadeGrayScaleTransition() {
        super(R.raw.fade_gray_scale_transition_code, "FGrayS");
    }
}
