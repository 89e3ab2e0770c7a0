/*
 * Defines a transition by giving GSTransition the burn_transition_code raw resource and label
 * "BurnColor".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSBurnColorTransition extends GSTransition {
    public GSBurnColorTransition() {
        super(R.raw.burn_transition_code, "BurnColor");
    }
}
