/*
 * A GSTransition preset using raw resource zoom_in_circles and type code 58.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSZoomCircleTransition extends GSTransition {
    public GSZoomCircleTransition() {
        super(R.raw.zoom_in_circles, 58);
    }
}
