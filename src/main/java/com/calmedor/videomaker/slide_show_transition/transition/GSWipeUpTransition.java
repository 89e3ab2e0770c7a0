/*
 * Gives the raw resource wipe_up_transition_code the transition label WipeUp.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSWipeUpTransition extends GSTransition {
    public GSWipeUpTransition() {
        super(R.raw.wipe_up_transition_code, "WipeUp");
    }
}
