/*
 * Defines a transition by giving GSTransition the circle_open_transition_code raw resource and
 * label "CircleOpen".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSCircleOpenTransition extends GSTransition {
    public GSCircleOpenTransition() {
        super(R.raw.circle_open_transition_code, "CircleOpen");
    }
}
