/*
 * Defines a transition by giving GSTransition the dreamy_transition_code raw resource and label
 * "Dreamy".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSDreamyTransition extends GSTransition {
    public GSDreamyTransition() {
        super(R.raw.dreamy_transition_code, "Dreamy");
    }
}
