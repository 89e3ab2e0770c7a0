/*
 * Handles seekBarOne in TextAdjustFragment. A user drag shows the new value in titleText, stores
 * it as the sticker's line height and regenerates the sticker preview.
 */
package app.textedit;

import android.widget.SeekBar;

import com.calmedor.videomaker.databinding.EditAdjustTextFrgmBinding;

public final class LineHeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditAdjustTextFrgmBinding binding;
    public final TextAdjustFragment fragment;

    public LineHeightSeekListener(EditAdjustTextFrgmBinding seekBinding, TextAdjustFragment fragment) {
        this.binding = seekBinding;
        this.fragment = fragment;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skipping non-user changes keeps the setProgress call in initViews from writing back into
        // the sticker or regenerating the preview.
        if(fromUser) {
            binding.titleText.setText(String.valueOf(progress));
            fragment.textStickerData.setLineHeight(progress);
            fragment.getVideoViewModel().generateStickerPreview(fragment.requireContext());
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
