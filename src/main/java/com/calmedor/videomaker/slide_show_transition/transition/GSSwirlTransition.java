/*
 * Gives the raw resource swirl_transition_code the transition label Swirl.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSSwirlTransition extends GSTransition {
    public GSSwirlTransition() {
        super(R.raw.swirl_transition_code, "Swirl");
    }
}
