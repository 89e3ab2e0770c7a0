/*
 * Forwards seek bar drags to the video editor's music volume, dividing progress by 100 so that 50
 * becomes 0.5f.
 */
package app.videoedit.ui;

import android.widget.SeekBar;

public final class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicVideoFragment fragment;

    public OpacitySeekListener(MusicVideoFragment musicVideoFragment) {
        this.fragment = musicVideoFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // z is true only for changes made by the user, so setting progress from code does not feed
        // back into the volume.
        if (z) {
            this.fragment.getVideoEditViewModel().setMusicVolume(((float) i) / 100.0f);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
