/*
 * Defines a transition by giving GSTransition the glitch_memory_transition_code raw resource and
 * label "GlitchM".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSGlitchTransition extends GSTransition {
    public GSGlitchTransition() {
        super(R.raw.glitch_memory_transition_code, "GlitchM");
    }
}
