package app.listeners;

import android.widget.SeekBar;

import app.binding.ActivityCutVideoBinding;
import app.settings.TimeUtils;
import com.calmedor.videomaker.activity.CutVideoActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Custom SeekBar listener để phân biệt user drag vs programmatic update.
 */
public final class CutVideoSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CutVideoActivity activity;

    public CutVideoSeekListener(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Chỉ seek khi user đang drag (fromUser = true)
        if (fromUser) {
            // Lưu vị trí cần seek, nhưng chưa seek ngay
            activity.pendingSeekPosition = progress;
            // This flag lets onStopTrackingTouch tell a real drag from a touch that never moved
            // the thumb.
            activity.isSeeking = true;
            // Update text view ngay để feedback, nhưng chưa gọi seekTo()
            r1.a_2 viewBinding = activity.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((ActivityCutVideoBinding) viewBinding).tvCurrentTime.setText(TimeUtils.formatDuration(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // User bắt đầu drag - không cần làm gì ở đây
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // User thả SeekBar - gọi seekTo() một lần duy nhất
        if (activity.isSeeking) {
            // Cleared before seeking so a later stop event without a new drag does not seek again.
            activity.isSeeking = false;
            // progress serves as both the seek target and the label time, so the bar's range must
            // use the same units as seekTo.
            activity.getViewModel().seekVideo(activity.pendingSeekPosition, true);
        }
    }
}
