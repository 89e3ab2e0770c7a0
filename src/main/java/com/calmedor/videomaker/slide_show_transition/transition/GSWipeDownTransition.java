/*
 * Gives the raw resource wipe_down_transition_code the transition label WipeDown.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public final class GSWipeDownTransition extends GSTransition {
    public GSWipeDownTransition() {
        super(R.raw.wipe_down_transition_code, "WipeDown");
    }
}
