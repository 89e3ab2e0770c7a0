/*
 * One click listener shared by several screens; the mode picks the action and the target is cast
 * to the matching type. Mode 0 opens the music screen's search field with the keyboard. Modes 1
 * and 2 toggle playback on the cut and edit screens. Mode 3 moves the audio trim start forward.
 * Any other mode selects the sharpness adjuster in AdjustFragment. A target of the wrong type for
 * its mode fails with ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adjust.AdjustFragment;
import app.binding.ActivityCutVideoBinding;
import app.binding.EditMusicBinding;
import app.binding.SearchBarBinding;
import app.ui.BaseActivity;

import com.google.android.material.textview.MaterialTextView;
import com.gowtham.library.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.calmedor.videomaker.activity.ActivityMusic;
import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.activity.ExtractAudioActivity;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {

	public final int mode;
	public final Object target;

	/**
	 * Pairing rule: mode 0 needs ActivityMusic, 1 CutVideoActivity, 2 EditVideoActivity, 3
	 * ExtractAudioActivity, and any other value AdjustFragment.
	 */
	public MultiClickListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0:
				BaseActivity activity = (ActivityMusic) target;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				r1.a_2 binding = (r1.a_2) activity.binding;
				Intrinsics.checkNotNull(binding);
				SearchBarBinding searchBar = ((EditMusicBinding) binding).header;

				MaterialTextView tvTitle = searchBar.tvTitle;
				Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
				androidx.activity.q_2.g(tvTitle);

				AppCompatImageView btnSearch = searchBar.btnSearch;
				Intrinsics.checkNotNullExpressionValue(btnSearch, "btnSearch");
				androidx.activity.q_2.e(btnSearch);

				ConstraintLayout groupSearch = searchBar.groupSearch;
				Intrinsics.checkNotNullExpressionValue(groupSearch, "groupSearch");
				androidx.activity.q_2.n(groupSearch);

				// The previous query is cleared before focusing, so the search always starts
				// empty.
				searchBar.edtSearch.setText("");
				searchBar.edtSearch.requestFocus();
				View etSearch = searchBar.edtSearch;
				etSearch.requestFocus();
				// "input_method" is the input method service; focus is requested first so the soft
				// keyboard attaches to the search field.
				Object systemService = etSearch.getContext().getSystemService("input_method");
				((InputMethodManager) systemService).showSoftInput(etSearch, 0);
				return;
			case 1:
				CutVideoActivity activity2 = (CutVideoActivity) target;
				Intrinsics.checkNotNullParameter(activity2, "this$0");
				activity2.getViewModel().togglePlay();
				return;
			case 2:
				EditVideoActivity activity3 = (EditVideoActivity) target;
				int i3 = EditVideoActivity.defaultIndex;
				Intrinsics.checkNotNullParameter(activity3, "this$0");
				VMVideoEdit viewModel = activity3.getViewModel();
				Context applicationContext = activity3.getApplicationContext();
				Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
				viewModel.togglePlay(applicationContext);
				return;
			case 3:
				ExtractAudioActivity activity4 = (ExtractAudioActivity) target;
				Intrinsics.checkNotNullParameter(activity4, "this$0");
				Long start = activity4.getViewModel().startTime.getValue();
				// The candidate start is the current start plus 1000, or null when no start has
				// been set yet.
				Float startValue = start != null ? (float) (start + 1000) : null;
				Long end = activity4.getViewModel().endTime.getValue();
				boolean canProceed = startValue != null && end != null;
				// The start moves only if both bounds exist and the candidate stays at least 3000
				// before the end. Example: start 5000 and end 10000 give candidate 6000, which is
				// at most 7000, so it is applied. A start of 6500 gives 7500, which is above 7000,
				// so the click does nothing.
				if (canProceed && startValue <= end - 3000) {
					float totalDuration = activity4.getViewModel().duration;
					// Bar positions are percentages of the duration; for example, 6000 of 20000
					// gives 30.
					float startPercent = (startValue * 100) / totalDuration;
					r1.a_2 binding2 = activity4.binding;
					Intrinsics.checkNotNull(binding2);
					CrystalRangeSeekbar seekBar = ((ActivityCutVideoBinding) binding2).rangeSeekBar;
					seekBar.H = startPercent;
					seekBar.D = startPercent;
					float endPercent = (end * 100) / totalDuration;
					seekBar.E = endPercent;
					seekBar.I = endPercent;
					seekBar.b();
					// Labels and view model receive the new start and the unchanged end; the float
					// start is truncated to a long.
					activity4.setRangeLabels(startValue, end.longValue());
					activity4.getViewModel().setTrimRange((long) startValue.floatValue(), end);
					return;
				}
				return;
			default:
				AdjustFragment fragment = (AdjustFragment) target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intrinsics.checkNotNullExpressionValue(view, "it");
				// The clicked view is marked first, then the fragment's input source supplies the
				// sharpness adjuster.
				fragment.selectAdjustButton(view);
				fragment.setAdjuster(fragment.inputSource.getSharpnessAdjuster());
				return;
		}
	}
}
