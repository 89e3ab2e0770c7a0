/*
 * Gives the raw resource squeeze_transition_code the transition label Squeeze.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSSqueezeTransition extends GSTransition {
    public GSSqueezeTransition() {
        super(R.raw.squeeze_transition_code, "Squeeze");
    }
}
