// Stand-in for CrystalRangeSeekbar's final value listener (com.crystal, not served here).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void onRangeSeekbarFinalValue(Number minValue, Number maxValue);
}
