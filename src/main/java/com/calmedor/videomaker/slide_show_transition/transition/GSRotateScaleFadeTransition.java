/*
 * Gives the raw resource rotate_scale_fade_transition_code the transition label RotateSF.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSRotateScaleFadeTransition extends GSTransition {
    public GSRotateScaleFadeTransition() {
        super(R.raw.rotate_scale_fade_transition_code, "RotateSF");
    }
}
