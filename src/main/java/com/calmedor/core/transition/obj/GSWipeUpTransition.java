/*
 * A GSTransition preset using raw resource wipe_up and type code 56.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSWipeUpTransition extends GSTransition {
    public GSWipeUpTransition() {
        super(R.raw.wipe_up, 56);
    }
}
