/*
 * Defines a transition by giving GSTransition the cross_hatch_transition_code raw resource and
 * label "CrossH".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSCrossHatchTransition extends GSTransition {
    public GSCrossHatchTransition() {
        super(R.raw.cross_hatch_transition_code, "CrossH");
    }
}
