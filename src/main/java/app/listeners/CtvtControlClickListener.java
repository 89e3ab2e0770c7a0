/*
 * Handles three playback-control clicks chosen by kind: a forward skip on the edit screen,
 * extending the end of the trim range on the cut screen, and a five-second rewind on the player
 * screen. The trim case reads the start and end times from the cut view model. It writes new
 * percentages into the range seekbar, then updates the time labels and the view model's trim range
 * so all three agree.
 */
package app.listeners;

import android.view.View;

import app.binding.ActivityCutVideoBinding;
import app.ui.BaseActivity;

import com.gowtham.library.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.activity.VideoPlayerCtvt;
import com.calmedor.videomaker.viewmodel.VMVidPlayer;

import com.google.android.exoplayer2.SimpleExoPlayer;
import androidx.viewbinding.ViewBinding;

/**
 * Gom 3 listener: mỗi cái click → gọi activity.method()
 */
public final class CtvtControlClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public CtvtControlClickListener(BaseActivity activity, int action) {
        this.kind = action;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CtvtEditVideo a = (CtvtEditVideo) target;
                // The positive 5000 here contrasts with the rewind in the default case, which
                // subtracts 5000 ms from the current position.
                CtvtEditVideo.seekBy(a, 5000);
                break;
            }
            case 1: {
                CutVideoActivity a = (CutVideoActivity) target;
                Long start = a.getViewModel().startTime.getValue();
                Long end = a.getViewModel().endTime.getValue();
                Float fEtime;
                // Extends the end by one second. For example, an end of 8500 ms becomes 9500 ms.
                fEtime = (end != null) ? (float) (end + 1000) : null;
                // An end that lands within one second of the clip's end, or past it, snaps to the
                // full duration. With a duration of 10000 ms, 9500 gives a gap of 500 and becomes
                // 10000, and 13000 gives a gap of -3000 and also becomes 10000.
                if (fEtime != null && ((float) a.getViewModel().duration - fEtime < 1000.0f)) {
                    fEtime = (float) a.getViewModel().duration;
                }
                // Nothing changes if either time has not been posted yet.
                if (start != null && fEtime != null && fEtime <= a.getViewModel().duration) {
                    int duration = a.getViewModel().duration;
                    // Positions on the seekbar are percentages of the duration. With an end of
                    // 10000 ms in a 10000 ms clip this gives 100, and a start of 2000 ms gives 20.
                    float percent = (fEtime * 100) / a.getViewModel().duration;
                    ViewBinding b = a.binding;
                    CrystalRangeSeekbar seekbar = ((ActivityCutVideoBinding) b).rangeSeekBar;
                    seekbar.I = percent;
                    seekbar.E = percent;
                    seekbar.D = seekbar.H = (float) (start * 100) / duration;
                    seekbar.b();
                    a.updateTimeLabels(start, fEtime);
                    // The float end is cut back to whole milliseconds for the view model.
                    a.getViewModel().setTrimRange(start, (long) fEtime.floatValue());
                }
                break;
            }
            default: {
                VideoPlayerCtvt a = (VideoPlayerCtvt) target;
                VMVidPlayer player = a.getPlayer();
                SimpleExoPlayer engine = player.videoPlayer.player;
                if (engine != null) {
                    // The rewind clamps at zero. A position of 3200 ms gives max(0, -1800) = 0.
                    long max = Math.max(0L, engine.getCurrentPosition() - 5000);
                    player.seekTo(max);
                    // Posting the position keeps observers of the view model's position in step
                    // with the seek that was just made.
                    player.position.postValue(max);
                }
                // The hide timer restarts even when no engine exists.
                a.getPlayer().scheduleHideControls();
                break;
            }
        }
    }
}
