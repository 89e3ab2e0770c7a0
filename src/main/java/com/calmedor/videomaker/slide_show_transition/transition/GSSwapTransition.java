/*
 * Gives the raw resource swap_transition_code the transition label Swap.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSSwapTransition extends GSTransition {
    public GSSwapTransition() {
        super(R.raw.swap_transition_code, "Swap");
    }
}
