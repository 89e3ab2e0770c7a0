/*
 * Defines a transition by giving GSTransition the in_heart_transition_code raw resource and label
 * "InHeart".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSInHeartTransition extends GSTransition {
    public GSInHeartTransition() {
        super(R.raw.in_heart_transition_code, "InHeart");
    }
}
