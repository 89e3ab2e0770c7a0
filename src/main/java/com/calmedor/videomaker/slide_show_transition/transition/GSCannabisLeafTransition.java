/*
 * Defines a transition by giving GSTransition the cannabis_leaf_transition_code raw resource and
 * label "CannabisLeaf".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSCannabisLeafTransition extends GSTransition {
    public GSCannabisLeafTransition() {
        super(R.raw.cannabis_leaf_transition_code, "CannabisLeaf");
    }
}
