/*
 * Defines a transition by giving GSTransition the door_way_transition_code raw resource and label
 * "DoorWay".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSDoorWayTransition extends GSTransition {
    public GSDoorWayTransition() {
        super(R.raw.door_way_transition_code, "DoorWay");
    }
}
