/*
 * Gives the raw resource wipe_left_transition_code the transition label WipeLeft.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSWipeLeftTransition extends GSTransition {
    public GSWipeLeftTransition() {
        super(R.raw.wipe_left_transition_code, "WipeLeft");
    }
}
