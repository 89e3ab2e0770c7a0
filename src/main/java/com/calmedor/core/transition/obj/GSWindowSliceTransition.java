/*
 * A GSTransition preset using raw resource trans_window_slice and type code 53.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSWindowSliceTransition extends GSTransition {
    public GSWindowSliceTransition() {
        super(R.raw.trans_window_slice, 53);
    }
}
