/*
 * Defines a transition by giving GSTransition the fly_eye_transition_code raw resource and label
 * "FlyEye".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSFlyEyeTransition extends GSTransition {
    public GSFlyEyeTransition() {
        super(R.raw.fly_eye_transition_code, "FlyEye");
    }
}
