/*
 * Dispatches a click to one of five screens according to the type code given at construction,
 * casting owner to the screen class that code expects. Codes 0, 1 and 3 toggle playback through
 * the screen's view model. Code 2 moves the cut screen's trim start forward and pushes the new
 * range to the range bar, the time labels and the view model. Every other code opens a
 * discard-changes confirmation on a text editing fragment. A type that does not match the owner's
 * class fails with a ClassCastException at click time.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.gowtham.library.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.CtvtMyStudio;
import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.activity.ExtractAudioSavingCtvt;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import app.binding.ActivityCutVideoBinding;
import app.dialog.ConfirmDialog;
import app.textedit.EditTextFragment.CancelEditAction;
import app.textedit.EditTextFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick and stays fixed for the life of the listener.
     */
    public final int type;
    /**
     * Screen the click acts on. Each branch casts it to its own class, and a null owner makes the
     * branch's check throw before any work is done.
     */
    public final Object owner;

    public ClickListener(Object owner, int value) {
        this.type = value;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                CtvtEditVideo ctvtEditVideo = (CtvtEditVideo) this.owner;
                Intrinsics.checkNotNullParameter(ctvtEditVideo, "this$0");
                VMVideoEdit viewModel = ctvtEditVideo.getViewModel();
                // Code 0 hands the application context to togglePlay, while codes 1 and 3 pass the
                // activity itself.
                Context applicationContext = ctvtEditVideo.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                viewModel.togglePlay(applicationContext);
                return;
            case 1:
                CtvtMyStudio ctvtMyStudio = (CtvtMyStudio) this.owner;
                Intrinsics.checkNotNullParameter(ctvtMyStudio, "this$0");
                ctvtMyStudio.getViewModel().togglePlayback(ctvtMyStudio);
                return;
            case 2:
                CutVideoActivity cutVideoActivity = (CutVideoActivity) this.owner;
                Intrinsics.checkNotNullParameter(cutVideoActivity, "this$0");
                Long start = cutVideoActivity.getViewModel().startTime.getValue();
                // A null start leaves newStart null, and the guard below then skips the whole
                // update.
                Float newStart = start != null ? Float.valueOf((float) (start + 1000)) : null;
                Long end = cutVideoActivity.getViewModel().endTime.getValue();
                // Move the start forward by one second while keeping at least three seconds before the end
                if (newStart != null && end != null && newStart <= end - 3000) {
                    int duration = cutVideoActivity.getViewModel().duration;
                    // Positions become percentages of the duration. With start 2000, end 10000 and
                    // duration 20000, newStart is 3000, which passes the guard because 3000 <=
                    // 7000, and gives 15 and 50 percent. A start of 7500 gives 8500, which is
                    // above 7000, so nothing changes.
                    float startPercent = (newStart * 100) / duration;
                    r1.a_2 binding = cutVideoActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    CrystalRangeSeekbar crystalRangeSeekbar = ((ActivityCutVideoBinding) binding).rangeSeekBar;
                    float durationValue = duration;
                    float endPercent = end * 100 / durationValue;
                    // Each percentage is written to two fields of the bar before b is called on
                    // it.
                    crystalRangeSeekbar.H = startPercent;
                    crystalRangeSeekbar.D = startPercent;
                    crystalRangeSeekbar.E = endPercent;
                    crystalRangeSeekbar.I = endPercent;
                    crystalRangeSeekbar.b();
                    // The labels and then the view model's trim range get the same start; the
                    // float start is truncated to a long for the view model.
                    cutVideoActivity.updateTimeLabels(newStart, end.longValue());
                    cutVideoActivity.getViewModel().setTrimRange((long) newStart.floatValue(), end);
                    return;
                }
                return;
            case 3:
                ExtractAudioSavingCtvt extractAudioSavingCtvt = (ExtractAudioSavingCtvt) this.owner;
                Intrinsics.checkNotNullParameter(extractAudioSavingCtvt, "this$0");
                extractAudioSavingCtvt.getStudioViewModel().togglePlayback(extractAudioSavingCtvt);
                return;
            default:
                EditTextFragment editTextFragment = (EditTextFragment) this.owner;
                Intrinsics.checkNotNullParameter(editTextFragment, "this$0");
                // Reached by any type other than 0 to 3. The dialog gets the discard message, an
                // empty second text, a CancelEditAction bound to the fragment and null.
                // requireContext throws if the fragment is not attached.
                new ConfirmDialog(editTextFragment.requireContext(), editTextFragment.requireContext().getString(R.string.msg_discard_changes), "", editTextFragment.new CancelEditAction(), null).show();
                return;
        }
    }
}
