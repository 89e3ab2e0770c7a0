/*
 * Defines a transition by giving GSTransition the color_distance_transition_code raw resource and
 * label "ColorDistance".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSColorDistanceTransition extends GSTransition {
    public GSColorDistanceTransition() {
        super(R.raw.color_distance_transition_code, "ColorDistance");
    }
}
