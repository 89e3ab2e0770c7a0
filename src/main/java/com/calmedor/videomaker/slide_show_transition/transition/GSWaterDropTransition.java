/*
 * Gives the raw resource water_drop_transition_code the transition label Water.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSWaterDropTransition extends GSTransition {
    public GSWaterDropTransition() {
        super(R.raw.water_drop_transition_code, "Water");
    }
}
