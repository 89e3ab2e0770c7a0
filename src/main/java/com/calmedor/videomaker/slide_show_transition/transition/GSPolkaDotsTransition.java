/*
 * Defines a transition by giving GSTransition the polka_dots_transition_code raw resource and
 * label "PolkaDots".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public final class GSPolkaDotsTransition extends GSTransition {
    public GSPolkaDotsTransition() {
        super(R.raw.polka_dots_transition_code, "PolkaDots");
    }
}
