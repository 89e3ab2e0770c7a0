/*
 * Defines a transition by giving GSTransition the bow_tie_vertical_transition_code raw resource
 * and label "BowTieV".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSBowTieVerticalTransition extends GSTransition {
    public GSBowTieVerticalTransition() {
        super(R.raw.bow_tie_vertical_transition_code, "BowTieV");
    }
}
