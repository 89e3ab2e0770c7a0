/*
 * Defines a transition by giving GSTransition the push_right_to_left raw resource and label
 * "Right-Left".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSPushRightToLeftTransition extends GSTransition {
    public GSPushRightToLeftTransition() {
        super(R.raw.push_right_to_left, "Right-Left");
    }
}
