/*
 * Feeds the blur slider into the shadow. Each progress change shows the value in valueLabel,
 * stores it as the shadow radius and as the fragment's blurRadius, and refreshes the sticker
 * through updateStickerShadow.
 */
package app.textedit;

import android.widget.SeekBar;

import app.binding.AdjustSlidersBinding;

import com.calmedor.core.model.ItemShadowParameterModel;
import kotlin.jvm.internal.Intrinsics;

public final class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AdjustSlidersBinding sliders;
    public final TextShadowFragment fragment;

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * fromUser is ignored, so programmatic setProgress calls that change the value while this
     * listener is attached also rewrite the radius and regenerate the preview.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        sliders.valueLabel.setText(String.valueOf(progress));
        ItemShadowParameterModel item = fragment.shadowParameter;
        // The Kotlin helper always throws, so the else branch runs only after loadStickerData has
        // created the model.
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");

        } else {
            item.setRadius(progress);
            fragment.blurRadius = progress;
            fragment.updateStickerShadow();
        }
    }

    public RadiusSeekListener(AdjustSlidersBinding sliders, TextShadowFragment fragment) {
        this.sliders = sliders;
        this.fragment = fragment;
    }
}
