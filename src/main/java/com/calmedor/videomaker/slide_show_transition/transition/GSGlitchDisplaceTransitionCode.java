/*
 * Defines a transition by giving GSTransition the glitch_displace raw resource and label
 * "GlitchD".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSGlitchDisplaceTransitionCode extends GSTransition {
    public GSGlitchDisplaceTransitionCode() {
        super(R.raw.glitch_displace, "GlitchD");
    }
}
