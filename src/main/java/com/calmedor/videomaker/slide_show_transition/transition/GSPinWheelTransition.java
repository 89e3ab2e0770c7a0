/*
 * Defines a transition by giving GSTransition the pin_wheel_transition_code raw resource and label
 * "PinWheel".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSPinWheelTransition extends GSTransition {
    public GSPinWheelTransition() {
        super(R.raw.pin_wheel_transition_code, "PinWheel");
    }
}
