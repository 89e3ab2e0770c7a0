/*
 * Defines a transition by giving GSTransition the color_phase_transition_code raw resource and
 * label "ColorPhase".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSColorPhaseTransition extends GSTransition {
    public GSColorPhaseTransition() {
        super(R.raw.color_phase_transition_code, "ColorPhase");
    }
}
