/*
 * Gives the raw resource push_top_to_bottom the transition label PTop-Bottom.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSPushTopToBottomTransition extends GSTransition {
    public GSPushTopToBottomTransition() {
        super(R.raw.push_top_to_bottom, "PTop-Bottom");
    }
}
