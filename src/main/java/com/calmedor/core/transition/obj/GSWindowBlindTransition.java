/*
 * A GSTransition preset using raw resource trans_window_blins and type code 52.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSWindowBlindTransition extends GSTransition {
    public GSWindowBlindTransition() {
        super(R.raw.trans_window_blins, 52);
    }
}
