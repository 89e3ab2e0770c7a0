/*
 * A GSTransition preset using raw resource wind_transition and type code 51.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSWindTransition extends GSTransition {
    public GSWindTransition() {
        super(R.raw.wind_transition, 51);
    }
}
