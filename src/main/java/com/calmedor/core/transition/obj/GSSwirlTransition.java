/*
 * A GSTransition preset using raw resource swirl_trans and type code 48.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSSwirlTransition extends GSTransition {
    public GSSwirlTransition() {
        super(R.raw.swirl_trans, 48);
    }
}
