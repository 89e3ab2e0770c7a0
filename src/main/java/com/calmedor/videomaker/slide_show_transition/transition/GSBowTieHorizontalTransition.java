/*
 * Defines a transition by giving GSTransition the bow_tie_horizontal_transition_code raw resource
 * and label "BowTieH".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSBowTieHorizontalTransition extends GSTransition {
    public GSBowTieHorizontalTransition() {
        super(R.raw.bow_tie_horizontal_transition_code, "BowTieH");
    }
}
