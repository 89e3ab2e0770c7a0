/*
 * Defines a transition by giving GSTransition the circle_transition_code raw resource and label
 * "Circle".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSCircleTransition extends GSTransition {
    public GSCircleTransition() {
        super(R.raw.circle_transition_code, "Circle");
    }
}
