/*
 * A GSTransition preset using raw resource wipe_right_transition and type code 57.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSWipeRightTransition extends GSTransition {
    public GSWipeRightTransition() {
        super(R.raw.wipe_right_transition, 57);
    }
}
