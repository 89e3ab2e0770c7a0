/*
 * Defines a transition by giving GSTransition the perlin_transition_code raw resource and label
 * "PerL".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSPerLinTransition extends GSTransition {
    public GSPerLinTransition() {
        super(R.raw.perlin_transition_code, "PerL");
    }
}
