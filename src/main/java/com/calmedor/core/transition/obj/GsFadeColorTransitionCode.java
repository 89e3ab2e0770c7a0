/*
 * A final GSTransition preset using raw resource fade_color_trans and type code 24.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public final class GsFadeColorTransitionCode extends GSTransition {
    public GsFadeColorTransitionCode() {
        super(R.raw.fade_color_trans, 24);
    }
}
