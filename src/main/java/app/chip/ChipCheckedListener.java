/*
 * Checked-state listener for a Chip: on each change it first calls a() on chip.E when that field
 * is set, then passes the same button and state on to chip.D when that field is set.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.e_2;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip){
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(chip.E != null){
            final e_2<Chip> internalListener = chip.E;
            internalListener.a();
        }

        if(chip.D != null && chip.D != null){
            final CompoundButton.OnCheckedChangeListener listener = chip.D;
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
