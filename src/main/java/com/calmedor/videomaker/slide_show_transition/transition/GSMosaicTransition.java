/*
 * Defines a transition by giving GSTransition the mosaic_transition_code raw resource and label
 * "Mosaic".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSMosaicTransition extends GSTransition {
    public GSMosaicTransition() {
        super(R.raw.mosaic_transition_code, "Mosaic");
    }
}
