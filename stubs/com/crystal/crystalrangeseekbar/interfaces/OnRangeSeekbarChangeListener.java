// Stand-in for CrystalRangeSeekbar's change listener (com.crystal, not served here).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void onRangeSeekbarValueChanged(Number minValue, Number maxValue);
}
