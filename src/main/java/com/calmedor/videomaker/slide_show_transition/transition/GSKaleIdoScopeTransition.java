/*
 * Defines a transition by giving GSTransition the kale_ido_scope_transition_code raw resource and
 * label "Kale".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSKaleIdoScopeTransition extends GSTransition {
    public GSKaleIdoScopeTransition() {
        super(R.raw.kale_ido_scope_transition_code, "Kale");
    }
}
