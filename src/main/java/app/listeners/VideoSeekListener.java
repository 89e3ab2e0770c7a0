/*
 * Video editor seek listener that keeps a pending seek position and a seeking flag on the
 * activity. Dragging writes them; release consumes them once and calls seekVideo with the
 * application context and two false flags.
 */
package app.listeners;

import android.content.Context;
import android.widget.SeekBar;

import app.binding.EditorPanelBinding;
import app.settings.TimeUtils;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles user scrubbing on the video timeline. Updates the time label while dragging and seeks
 * the video once the user releases the bar.
 */
public final class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {

	public final CtvtEditVideo video;

	public VideoSeekListener(CtvtEditVideo video) {
		this.video = video;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Code-driven progress updates are ignored, so playback moving the bar neither overwrites
		// the pending position nor triggers a seek.
		if (fromUser) {
			video.seekPosition = progress;
			video.isSeeking = true;
			r1.a_2 binding = video.binding;
			Intrinsics.checkNotNull(binding);
			((EditorPanelBinding) binding).tvCurrentTime.setText(TimeUtils.formatDuration(progress));
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// A release with no user drag in between skips the seek.
		if (video.isSeeking) {
			// Clearing the flag before seeking means each drag produces at most one seek call.
			video.isSeeking = false;
			VMVideoEdit viewModel = video.getViewModel();
			Context context = video.getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
			viewModel.seekVideo(context, video.seekPosition, false, false);
		}
	}
}
