/*
 * Handles clicks from seven screens, chosen by kind. They cover resetting the music search box and
 * showing the keyboard, toggling cut-video playback, calling applyEffect, tightening the audio
 * trim range, closing the crop screen, and selecting the vignette adjuster. The default branch
 * commits the selected effects: it filters them by category, hands them to the edit view model and
 * stores them as sub-items of category 10000. It then passes a RestoreCategoryJob call to w_2.b
 * and goes back.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatEditText;

import com.gowtham.library.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.calmedor.core.model.EffectItemModel;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.ActivityMusic;
import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.activity.ExtractAudioActivity;
import com.calmedor.videomaker.crop.UCropCtvt;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adjust.AdjustFragment;
import app.binding.ActivityCutVideoBinding;
import app.binding.EditMusicBinding;
import app.editor.EffectViewModel;
import app.editor.RestoreCategoryJob;
import app.videoedit.ui.EffectFragment;
import app.core.extension.ContextExtensionsKt;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import q8.w_2;
import emptycollections.EmptyItems;
import androidx.lifecycle.ViewModelKt;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Values 2 to 7 have their own branch; any other value, including 0 and 1, takes the default
     * branch, which casts target to EffectFragment. A target that does not match its branch's cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MainClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                ActivityMusic activityMusic = (ActivityMusic) this.target;
                Intrinsics.checkNotNullParameter(activityMusic, "this$0");
                ViewBinding viewBinding = activityMusic.binding;
                Intrinsics.checkNotNull(viewBinding);
                EditMusicBinding editMusicBinding = (EditMusicBinding) viewBinding;
                AppCompatEditText appCompatEditText = editMusicBinding.header.edtSearch;
                // Focus is requested both before and after the text is cleared, so the field holds
                // focus when showSoftInput is called.
                appCompatEditText.requestFocus();
                appCompatEditText.setText("");
                appCompatEditText.requestFocus();
                Object systemService = appCompatEditText.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(appCompatEditText, 0);
                return;
            case 3:
                CutVideoActivity cutVideoActivity = (CutVideoActivity) this.target;
                Intrinsics.checkNotNullParameter(cutVideoActivity, "this$0");
                cutVideoActivity.getViewModel().togglePlay();
                return;
            case 4:
                final EditVideoActivity editVideoActivity = (EditVideoActivity) this.target;
                int editIndex = EditVideoActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
                // Passes the fixed value 5000 to applyEffect.
                EditVideoActivity.applyEffect(editVideoActivity, 5000);
                return;
            case 5:
                ExtractAudioActivity extractAudioActivity = (ExtractAudioActivity) this.target;
                Intrinsics.checkNotNullParameter(extractAudioActivity, "this$0");
                Long start = extractAudioActivity.getViewModel().startTime.getValue();
                Long end = extractAudioActivity.getViewModel().endTime.getValue();
                // The proposed end is the current end minus 1000. It stays null when no end is
                // set.
                Float endValue = end != null ? Float.valueOf((float) (end - 1000)) : null;
                // The change is made only if start and end exist and the new end stays at least
                // 3000 after start. For example, start 2000 and end 10000 give a new end of 9000,
                // and 9000 - 3000 = 6000 >= 2000, so it applies. End 5500 gives 4500 - 3000 =
                // 1500, which is below 2000, so nothing changes.
                if (start != null && endValue != null && endValue - 3000 >= start.longValue()) {
                    int max_length_seek_bar = extractAudioActivity.getViewModel().duration;
                    // The seekbar uses a 0–100 scale. With duration 20000, an end of 9000 gives 45
                    // and a start of 2000 gives 10; each value is written to two fields before b()
                    // is called.
                    float scaledEnd = (endValue * 100) / max_length_seek_bar;
                    ViewBinding viewBinding2 = extractAudioActivity.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    CrystalRangeSeekbar crystalRangeSeekbar = ((ActivityCutVideoBinding) viewBinding2).rangeSeekBar;
                    crystalRangeSeekbar.I = scaledEnd;
                    crystalRangeSeekbar.E = scaledEnd;
                    float scaledStart = start * 100 / (float) max_length_seek_bar;
                    crystalRangeSeekbar.D = scaledStart;
                    crystalRangeSeekbar.H = scaledStart;
                    crystalRangeSeekbar.b();
                    // The labels and the view model get the unscaled values; setTrimRange
                    // truncates the float end to a long.
                    extractAudioActivity.setRangeLabels(start.longValue(), endValue);
                    extractAudioActivity.getViewModel().setTrimRange(start, (long) endValue.floatValue());
                    return;
                }
                return;
            case 6:
                UCropCtvt uCropCtvt = (UCropCtvt) this.target;
                Bitmap.CompressFormat compressFormat = UCropCtvt.Companion.getDefaultCompressFormat();
                Intrinsics.checkNotNullParameter(uCropCtvt, "this$0");
                uCropCtvt.finish();
                return;
            case 7:
                AdjustFragment adjustFragment = (AdjustFragment) this.target;
                Intrinsics.checkNotNullParameter(adjustFragment, "this$0");
                // Checks the clicked view is non-null under the name it, then highlights it before
                // switching the adjuster.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                adjustFragment.selectAdjustButton(view);
                adjustFragment.setAdjuster(adjustFragment.inputSource.getVignetteAdjuster());
                return;
            default:
                EffectFragment effectFragment = (EffectFragment) this.target;
                Intrinsics.checkNotNullParameter(effectFragment, "this$0");
                // Only items with a categoryId above 0 are kept; a missing list is treated as
                // empty.
                Iterable iterable = (List<EffectItemModel>) effectFragment.getEffectViewModel().effectItems.getValue();
                List selected;
                if (iterable != null) {
                    ArrayList arrayList = new ArrayList();
                    selected = arrayList;
                    for (Object obj : iterable) {
                        if (((EffectItemModel) obj).getCategoryId() > 0) {
                            arrayList.add(obj);
                        }
                    }
                } else {
                    selected = EmptyItems.INSTANCE;
                }
                // With nothing selected, a short toast is shown and no view model, category or
                // navigation change is made.
                if (selected.isEmpty()) {
                    ContextExtensionsKt.showToast(effectFragment.requireContext(), R.string.msg_select_at_least_one_effect, 0);
                    return;
                }
                ((VMVideoEdit) effectFragment.videoEditViewModel.getValue()).loadEffects(effectFragment.requireContext(), 10000, effectFragment.getEffectViewModel().getLabel(), 0, selected);
                EffectViewModel effectViewModel = effectFragment.getEffectViewModel();
                Objects.requireNonNull(effectViewModel);
                // Uses the same category key, 10000, that was passed to loadEffects, and stores
                // the selection on that category's first item.
                List<EffectItemModel> categoryItems = effectViewModel.getItemsByCategory().get(10000);
                ((EffectItemModel) (categoryItems == null ? EmptyItems.INSTANCE : categoryItems).get(0)).setSubItems(selected);
                EffectViewModel effectViewModel2 = effectFragment.getEffectViewModel();
                // The lambda runs RestoreCategoryJob on the captured effect view model and is
                // handed to w_2.b together with that view model's scope.
                w_2.b(ViewModelKt.getViewModelScope(effectViewModel2), null, null, (scope, continuation) -> new RestoreCategoryJob(effectViewModel2).run(continuation), 3);
                // onBackPressed() runs only when both the activity and its dispatcher are non-null.
                ComponentActivity activity = effectFragment.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return;
        }
    }
}
