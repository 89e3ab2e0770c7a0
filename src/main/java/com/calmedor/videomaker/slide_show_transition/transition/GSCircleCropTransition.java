/*
 * Defines a transition by giving GSTransition the circle_crop_transition_code raw resource and
 * label "CircleCrop".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSCircleCropTransition extends GSTransition {
    public GSCircleCropTransition() {
        super(R.raw.circle_crop_transition_code, "CircleCrop");
    }
}
