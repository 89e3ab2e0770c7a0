/*
 * Gives the raw resource radial_transition_code the transition label Radial.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSRadialTransition extends GSTransition {
    public GSRadialTransition() {
        super(R.raw.radial_transition_code, "Radial");
    }
}
