/*
 * Gives the raw resource undulating_burn_out_transition_code the transition label UBurnO.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSUndulatingBurnTransition extends GSTransition {
    public GSUndulatingBurnTransition() {
        super(R.raw.undulating_burn_out_transition_code, "UBurnO");
    }
}
