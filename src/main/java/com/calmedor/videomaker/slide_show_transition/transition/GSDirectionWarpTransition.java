/*
 * Defines a transition by giving GSTransition the directional_warp_transition_code raw resource
 * and label "DWarp".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSDirectionWarpTransition extends GSTransition {
    public GSDirectionWarpTransition() {
        super(R.raw.directional_warp_transition_code, "DWarp");
    }
}
