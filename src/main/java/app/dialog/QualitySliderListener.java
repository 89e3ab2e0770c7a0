/*
 * Maps slider movements to EffectType values and forwards changes the user makes to the
 * QualityDialog's onQualityChanged callback.
 */
package app.dialog;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

import com.calmedor.core.model.EffectType;

public final class QualitySliderListener implements Slider.OnChangeListener {
    @NonNull
    public final QualityDialog dialog;
    @NonNull
    public final EffectType[] qualities;

    public QualitySliderListener(@NonNull QualityDialog dialog, @NonNull EffectType[] qualities) {
        this.dialog = dialog;
        this.qualities = qualities;
    }

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        Slider slider = (Slider) obj;
        QualityDialog qualityDialog = dialog;
        EffectType[] effectTypeArr = qualities;
    
        // Changes made by code are ignored. The float is truncated to an index, so 2.0 selects
        // qualities[2].
        if (fromUser) {
            qualityDialog.onQualityChanged.invoke(effectTypeArr[(int) value]);
        }
    }
}
