/*
 * Defines a transition by giving GSTransition the grid_flip_transition_code raw resource and label
 * "GridFlip".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSGridFlipTransition extends GSTransition {
    public GSGridFlipTransition() {
        super(R.raw.grid_flip_transition_code, "GridFlip");
    }
}
