/*
 * A GSTransition preset using raw resource square_wire_transition and type code 45.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSSquareWireTransition extends GSTransition {
    public GSSquareWireTransition() {
        super(R.raw.square_wire_transition, 45);
    }
}
