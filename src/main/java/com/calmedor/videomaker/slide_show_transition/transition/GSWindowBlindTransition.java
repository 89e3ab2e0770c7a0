/*
 * Gives the raw resource window_blins_transition_code the transition label WBlinds.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSWindowBlindTransition extends GSTransition {
    public GSWindowBlindTransition() {
        super(R.raw.window_blins_transition_code, "WBlinds");
    }
}
