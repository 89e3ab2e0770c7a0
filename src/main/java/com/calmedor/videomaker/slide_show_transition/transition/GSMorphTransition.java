/*
 * Defines a transition by giving GSTransition the morph_transition_code raw resource and label
 * "Morph".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSMorphTransition extends GSTransition {
    public GSMorphTransition() {
        super(R.raw.morph_transition_code, "Morph");
    }
}
