/*
 * Supplies the Chip's view outline: when chip.z is set, its getOutline fills the Outline;
 * otherwise the outline alpha is set to 0.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.a_2;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip){
        super();
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public void getOutline(View view, Outline outline){
        if(this.chip.z != null){
            final a_2 drawable = this.chip.z;
            drawable.getOutline(outline);
        } else{
            // With alpha 0 the outline casts no visible shadow.
            outline.setAlpha(0);
        }
    }
}
