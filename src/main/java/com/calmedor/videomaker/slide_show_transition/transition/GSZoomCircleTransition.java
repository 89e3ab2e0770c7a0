/*
 * Gives the raw resource zoom_in_circles_transition_code the transition label ZoomIC.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSZoomCircleTransition extends GSTransition {
    public GSZoomCircleTransition() {
        super(R.raw.zoom_in_circles_transition_code, "ZoomIC");
    }
}
