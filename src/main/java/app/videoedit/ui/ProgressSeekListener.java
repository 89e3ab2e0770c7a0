/*
 * Turns user seek bar drags into a music volume fraction, progress / 100, posted to
 * musicVolumeLive. Changes made from code are ignored.
 */
package app.videoedit.ui;

import android.widget.SeekBar;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicVideoFragment fragment;

    public ProgressSeekListener(MusicVideoFragment musicVideoFragment) {
        this.fragment = musicVideoFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (z) {
            // postValue hands the value to the main thread instead of setting it at once, so rapid
            // drags may collapse into the last value.
            this.fragment.getVideoEditViewModel().musicVolumeLive.postValue(((float) i) / 100.0f);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
