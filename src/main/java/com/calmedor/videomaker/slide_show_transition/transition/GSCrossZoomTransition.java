/*
 * Defines a transition by giving GSTransition the cross_zoom_transition_code raw resource and
 * label "CrossZ".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSCrossZoomTransition extends GSTransition {
    public GSCrossZoomTransition() {
        super(R.raw.cross_zoom_transition_code, "CrossZ");
    }
}
