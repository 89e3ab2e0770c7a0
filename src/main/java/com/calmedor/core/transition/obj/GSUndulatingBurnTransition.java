/*
 * A GSTransition preset using raw resource undulating_burn_out and type code 49.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSUndulatingBurnTransition extends GSTransition {
    public GSUndulatingBurnTransition() {
        super(R.raw.undulating_burn_out, 49);
    }
}
