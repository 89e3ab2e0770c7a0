/*
 * A GSTransition preset using raw resource trans_squeeze and type code 46.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSSqueezeTransition extends GSTransition {
    public GSSqueezeTransition() {
        super(R.raw.trans_squeeze, 46);
    }
}
