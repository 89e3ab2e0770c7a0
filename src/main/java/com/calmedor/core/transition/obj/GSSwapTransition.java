/*
 * A GSTransition preset using raw resource swap_transition and type code 47.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSSwapTransition extends GSTransition {
    public GSSwapTransition() {
        super(R.raw.swap_transition, 47);
    }
}
