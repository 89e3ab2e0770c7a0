/*
 * A GSTransition preset using raw resource wipe_left_transition and type code 55.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSWipeLeftTransition extends GSTransition {
    public GSWipeLeftTransition() {
        super(R.raw.wipe_left_transition, 55);
    }
}
