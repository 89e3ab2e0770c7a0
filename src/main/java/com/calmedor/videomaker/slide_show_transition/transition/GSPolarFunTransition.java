/*
 * Defines a transition by giving GSTransition the polar_funtion_transition_code raw resource and
 * label "Polar".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSPolarFunTransition extends GSTransition {
    public GSPolarFunTransition() {
        super(R.raw.polar_funtion_transition_code, "Polar");
    }
}
