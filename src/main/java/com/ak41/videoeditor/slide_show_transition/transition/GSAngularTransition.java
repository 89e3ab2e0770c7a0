/*
 * Defines the angular slide-show transition as a GSTransition built from a raw resource and the
 * name "Angular".
 */
package com.ak41.videoeditor.slide_show_transition.transition;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.slide_show_transition.transition.GSTransition;

public final class GSAngularTransition extends GSTransition {

    public GSAngularTransition() {
        super(R.raw.angular_transition_code, "Angular");
    }
}
