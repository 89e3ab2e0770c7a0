/*
 * Handles dragging on the speed screen's seek bar. Each user move stores the position, marks
 * seeking and shows the formatted time; releasing the bar seeks the video once, to the last stored
 * position. Progress changes not made by the user are ignored, so playback updates of the bar
 * never trigger a seek.
 */
package app.listeners;

import android.widget.SeekBar;

import com.calmedor.videomaker.activity.SpeedVideoActivity;

import databinding.ActivitySpeedVideoBinding;
import app.settings.TimeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
        public final SpeedVideoActivity activity;

        public SpeedSeekListener(SpeedVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                activity.lastSeekPosition = progress;
                activity.isSeeking = true;

                androidx.viewbinding.ViewBinding bindingValue = activity.binding;
                Intrinsics.checkNotNull(bindingValue);
                ((ActivitySpeedVideoBinding) bindingValue).tvCurrentTime.setText(TimeUtils.formatDuration(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Without a user move there is no seek, and clearing the flag means the next release
            // needs a fresh move before it seeks.
            if (activity.isSeeking) {
                activity.isSeeking = false;
                activity.getViewModel().seekVideo(activity.lastSeekPosition, true);
            }
        }
    }
