/*
 * Defines a transition by giving GSTransition the butterfly_wave_scrawler_transition_code raw
 * resource and label "ButterflyWave".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSButterflyWaveTransition extends GSTransition {
    public GSButterflyWaveTransition() {
        super(R.raw.butterfly_wave_scrawler_transition_code, "ButterflyWave");
    }
}
