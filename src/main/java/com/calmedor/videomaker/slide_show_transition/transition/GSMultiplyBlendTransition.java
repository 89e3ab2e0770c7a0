/*
 * Defines a transition by giving GSTransition the multiply_blend_transition_code raw resource and
 * label "MBlend".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSMultiplyBlendTransition extends GSTransition {
    public GSMultiplyBlendTransition() {
        super(R.raw.multiply_blend_transition_code, "MBlend");
    }
}
