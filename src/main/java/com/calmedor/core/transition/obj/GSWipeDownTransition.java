/*
 * A final GSTransition preset using raw resource trans_wipe_down and type code 54.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public final class GSWipeDownTransition extends GSTransition {
    public GSWipeDownTransition() {
        super(R.raw.trans_wipe_down, 54);
    }
}
