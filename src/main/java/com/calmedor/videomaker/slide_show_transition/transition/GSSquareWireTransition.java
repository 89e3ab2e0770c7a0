/*
 * Gives the raw resource square_wire_transition_code the transition label Swire.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSSquareWireTransition extends GSTransition {
    public GSSquareWireTransition() {
        super(R.raw.square_wire_transition_code, "Swire");
    }
}
