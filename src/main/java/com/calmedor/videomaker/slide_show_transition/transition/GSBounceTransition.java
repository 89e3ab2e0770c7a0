/*
 * Defines a transition by giving GSTransition the bounce_transition_code raw resource and label
 * "Bounce".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public final class GSBounceTransition extends GSTransition {
    public GSBounceTransition() {
        super(R.raw.bounce_transition_code, "Bounce");
    }
}
