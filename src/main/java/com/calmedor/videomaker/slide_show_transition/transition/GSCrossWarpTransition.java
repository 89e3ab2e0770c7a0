/*
 * Defines a transition by giving GSTransition the cross_warp_transition_code raw resource and
 * label "CrossW".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSCrossWarpTransition extends GSTransition {
    public GSCrossWarpTransition() {
        super(R.raw.cross_warp_transition_code, "CrossW");
    }
}
