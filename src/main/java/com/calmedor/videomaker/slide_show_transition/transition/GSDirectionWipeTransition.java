/*
 * Defines a transition by giving GSTransition the direction_wipe_transition_code raw resource and
 * label "DWipe".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSDirectionWipeTransition extends GSTransition {
    public GSDirectionWipeTransition() {
        super(R.raw.direction_wipe_transition_code, "DWipe");
    }
}
