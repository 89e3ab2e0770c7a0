/*
 * Gives the raw resource ripple_transition_code the transition label Ripple.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSRippleTransition extends GSTransition {
    public GSRippleTransition() {
        super(R.raw.ripple_transition_code, "Ripple");
    }
}
