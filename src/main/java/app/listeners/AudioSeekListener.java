/*
 * Seek bar listener for the audio extraction screen. While the user drags, it stores the progress
 * and a dragging flag on the activity and shows the formatted time. On release it seeks the view
 * model to the stored progress once.
 */
package app.listeners;

import android.widget.SeekBar;

import app.binding.ActivityCutVideoBinding;
import app.settings.TimeUtils;

import com.calmedor.videomaker.activity.ExtractAudioActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {

	public final ExtractAudioActivity activity;

	public AudioSeekListener(ExtractAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress changes set by code, with fromUser false, are ignored, so playback updates
		// neither move the label nor cause a seek.
		if (fromUser) {
			activity.seekProgress = progress;
			activity.isDragging = true;
			r1.a_2 binding = activity.binding;
			Intrinsics.checkNotNull(binding);
			((ActivityCutVideoBinding) binding).tvCurrentTime.setText(TimeUtils.formatDuration(progress));
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// The flag makes a release without a user drag skip the seek; clearing it first means each
		// drag seeks only once.
		if (activity.isDragging) {
			activity.isDragging = false;
			activity.getViewModel().seekVideo(activity.seekProgress, true);
		}
	}
}
