/*
 * Defines a transition by giving GSTransition the doom_screen_transition_code raw resource and
 * label "DoomS".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSDoomScreenTransition extends GSTransition {
    public GSDoomScreenTransition() {
        super(R.raw.doom_screen_transition_code, "DoomS");
    }
}
