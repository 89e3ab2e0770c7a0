/*
 * A GSTransition preset using raw resource water_drop_trans and type code 50.
 */
package com.calmedor.core.transition.obj;

import com.calmedor.videomaker.R;

public class GSWaterDropTransition extends GSTransition {
    public GSWaterDropTransition() {
        super(R.raw.water_drop_trans, 50);
    }
}
