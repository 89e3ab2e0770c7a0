/*
 * Routes clicks from several screens, chosen by kind. Kind 2 dispatches a back press from the
 * editor and kind 3 selects tab 1 in the studio view model. Kind 4 tightens the cut-video trim
 * range and kind 6 seeks the player forward and then schedules its controls to hide. The default
 * branch resets a LUT filter to full strength. The fields are fixed at construction.
 */
package app.listeners2;

import android.view.View;

import app.binding.ActivityCutVideoBinding;
import app.binding.Lut3dFilterFragmentBinding;
import app.ui.filter.Lut3dFilterFragment;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.gowtham.library.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.CtvtMyStudio;
import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.activity.VideoPlayerCtvt;
import com.calmedor.videomaker.viewmodel.VMVidPlayer;

import app.base.BaseAdapter;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import video.filter.FilterItem;

/**
 * One listener for several screens: kind picks the branch, and target must be the object that
 * branch casts to, or a ClassCastException is thrown. Any kind outside 2–6 falls to the default
 * branch, which needs a Lut3dFilterFragment.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 5 has no case, so it also takes the default branch and needs a Lut3dFilterFragment.
        switch (this.kind) {
            case 2:
                CtvtEditVideo ctvtEditVideo = (CtvtEditVideo) this.target;
                Intrinsics.checkNotNullParameter(ctvtEditVideo, "this$0");
                ctvtEditVideo.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                CtvtMyStudio ctvtMyStudio = (CtvtMyStudio) this.target;
                Intrinsics.checkNotNullParameter(ctvtMyStudio, "this$0");
                ctvtMyStudio.getViewModel().selectTab(1);
                return;
            case 4:
                final CutVideoActivity cutVideoActivity = (CutVideoActivity) this.target;
                Intrinsics.checkNotNullParameter(cutVideoActivity, "this$0");
                Long start = cutVideoActivity.getViewModel().startTime.getValue();
                Long end = cutVideoActivity.getViewModel().endTime.getValue();
                // The new end is the current end minus 1000, and it is null if no end is set.
                Float endValue = end != null ? Float.valueOf((float) (end - 1000)) : null;
                // The range changes only when both ends exist and at least 3000 remains between
                // start and the new end. For example, start 1000 and end 8000 give a new end of
                // 7000, and 7000 - 3000 = 4000 >= 1000, so it applies; an end of 4500 gives 3500 -
                // 3000 = 500, which is below 1000, so it does not.
                if (start != null && endValue != null && endValue - 3000 >= start.longValue()) {
                    int max_length_seek_bar = cutVideoActivity.getViewModel().duration;
                    // The values map onto the seekbar's 0–100 scale. For example, duration 14000
                    // with an end of 7000 gives 50, and a start of 1000 gives about 7.14.
                    float scaledEnd = (endValue * 100) / max_length_seek_bar;
                    ViewBinding viewBinding = cutVideoActivity.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    CrystalRangeSeekbar crystalRangeSeekbar = ((ActivityCutVideoBinding) viewBinding).rangeSeekBar;
                    crystalRangeSeekbar.I = scaledEnd;
                    crystalRangeSeekbar.E = scaledEnd;
                    float scaledStart = start * 100 / (float) max_length_seek_bar;
                    crystalRangeSeekbar.D = scaledStart;
                    crystalRangeSeekbar.H = scaledStart;
                    crystalRangeSeekbar.b();
                    // The labels receive the unscaled values; the view model gets the end
                    // truncated to a long.
                    cutVideoActivity.updateTimeLabels(start.longValue(), endValue);
                    cutVideoActivity.getViewModel().setTrimRange(start, (long) endValue.floatValue());
                    return;
                }
                return;
            case 6:
                VideoPlayerCtvt videoPlayerCtvt = (VideoPlayerCtvt) this.target;
                Intrinsics.checkNotNullParameter(videoPlayerCtvt, "this$0");
                final VMVidPlayer player = videoPlayerCtvt.getPlayer();
                SimpleExoPlayer videoPlayer = player.videoPlayer.player;
                // With no underlying player, no seek is made, but scheduleHideControls still runs
                // below.
                if (videoPlayer != null) {
                    // Jumps 5000 forward, clamped to the duration when it is known. For example,
                    // position 58000 of 60000 gives 60000. The same value is written to position.
                    final long duration = videoPlayer.getDuration();
                    final long target = videoPlayer.getCurrentPosition() + 5000;
                    final long min = duration < 0 ? target : Math.min(duration, target);
                    player.seekTo(min);
                    player.position.setValue(min);
                }
                videoPlayerCtvt.getPlayer().scheduleHideControls();
                return;
            default:
                Lut3dFilterFragment filterFragment = (Lut3dFilterFragment) this.target;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                ViewBinding viewBinding2 = filterFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((Lut3dFilterFragmentBinding) viewBinding2).seekBar.setProgress(100);
                BaseAdapter baseAdapter = filterFragment.filterAdapter;
                // An unassigned adapter makes Kotlin's helper throw
                // UninitializedPropertyAccessException; the throw null after it is never reached.
                if (baseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
                    throw null;
                }
                filterFragment.applyFilter((FilterItem) baseAdapter.selectedItem, 1.0f);
                return;
        }
    }
}
