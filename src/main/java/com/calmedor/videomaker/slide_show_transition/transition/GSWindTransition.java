/*
 * Gives the raw resource wind_transition_code the transition label Wind.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSWindTransition extends GSTransition {
    public GSWindTransition() {
        super(R.raw.wind_transition_code, "Wind");
    }
}
