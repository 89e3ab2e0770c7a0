/*
 * Gives the raw resource window_slice_transition_code the transition label WSlice.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSWindowSliceTransition extends GSTransition {
    public GSWindowSliceTransition() {
        super(R.raw.window_slice_transition_code, "WSlice");
    }
}
