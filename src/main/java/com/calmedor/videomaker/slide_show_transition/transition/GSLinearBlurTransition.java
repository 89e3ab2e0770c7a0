/*
 * Defines a transition by giving GSTransition the linear_blur_transition_code raw resource and
 * label "LinearBlur".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSLinearBlurTransition extends GSTransition {
    public GSLinearBlurTransition() {
        super(R.raw.linear_blur_transition_code, "LinearBlur");
    }
}
