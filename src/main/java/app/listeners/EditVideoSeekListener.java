/*
 * Links the editor's seek bar to its view model in two phases. While the user drags, each change
 * stores the target index on the activity, raises isUserSeeking and updates the time label. When
 * the touch ends, one seek is issued for the last stored index. Progress set from code is ignored,
 * so it never marks a seek as pending.
 */
package app.listeners;

import android.content.Context;
import android.widget.SeekBar;

import databinding.ActivityEditVideoBinding;
import app.settings.TimeUtils;

import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import androidx.viewbinding.ViewBinding;

public final class EditVideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditVideoActivity activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        EditVideoActivity act = activity;
        // isUserSeeking is set on a user change and cleared before seeking. A
        // touch without movement does not seek.
        if (act.isUserSeeking) {
            // Cleared before the seek call, so a later stop event with no new drag does not seek
            // again.
            act.isUserSeeking = false;
            VMVideoEdit viewModel = act.getViewModel();
            Context applicationContext = activity.getApplicationContext();
            // force and play stay false, as seekVideo defaults them
            viewModel.seekVideo(applicationContext, activity.pendingIndex, false, false);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // z is the fromUser flag. Changes made from code skip this block entirely.
        if (z) {
            EditVideoActivity activity = this.activity;
            // Only the latest value survives, so a long drag still produces a single seek at the
            // position where the touch was released.
            activity.pendingIndex = i;
            activity.isUserSeeking = true;
            // The label is formatted straight from the progress value, so progress and
            // formatDuration share the same time unit.
            ViewBinding viewBinding = activity.binding;
            ((ActivityEditVideoBinding) viewBinding).tvCurrentTime.setText(TimeUtils.formatDuration(i));
        }
    }

    public EditVideoSeekListener(EditVideoActivity activity) {
        this.activity = activity;
    }
}
