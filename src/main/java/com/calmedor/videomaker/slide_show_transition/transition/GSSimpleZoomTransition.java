/*
 * Gives the raw resource simple_zoom_transition_code the transition label SZoom.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSSimpleZoomTransition extends GSTransition {
    public GSSimpleZoomTransition() {
        super(R.raw.simple_zoom_transition_code, "SZoom");
    }
}
