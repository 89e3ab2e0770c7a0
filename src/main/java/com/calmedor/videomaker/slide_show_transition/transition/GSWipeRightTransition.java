/*
 * Gives the raw resource wipe_right_transition_code the transition label WipeRight.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSWipeRightTransition extends GSTransition {
    public GSWipeRightTransition() {
        super(R.raw.wipe_right_transition_code, "WipeRight");
    }
}
