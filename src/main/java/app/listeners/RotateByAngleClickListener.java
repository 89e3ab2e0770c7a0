package app.listeners;

import android.view.View;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.crop.UCropCtvt;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.calmedor.videomaker.viewmodel.CutVideoViewModel;

import java.io.File;

import app.adjust.AdjustFragment;
import app.core.extension.ContextExtensionsKt;
import app.network.check.FileUtils;
import app.slideshow.DataSave;
import app.slideshow.EditMode;
import app.ui.filter.FilterCategoryFragment;
import app.videoedit.ui.MusicVideoFragment;
import kotlin.Pair;

/**
 * One click listener for several screens; kind picks the target's type and the action: 0 exports
 * the cut range, 2 turns the picture to crop by 90 degrees, 3 closes the filter panel, 4 picks the white balance adjuster, 5 opens the music
 * picker to change the effect video's music.
 */
public final class RotateByAngleClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RotateByAngleClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CutVideoActivity activity = (CutVideoActivity) target;
                CutVideoViewModel viewModel = activity.getViewModel();
                viewModel.pauseVideo();
                // The export reads the source and the range from the shared save data.
                Pair<Long, Long> range = viewModel.getTrimRange().getValue();
                DataSave dataSave = viewModel.getDataSave();
                dataSave.setInputPath(viewModel.getVideoPath());
                dataSave.setEditMode(EditMode.CUT);
                dataSave.setStartTime(range != null ? range.getFirst() : 0L);
                dataSave.setEndTime(range != null ? range.getSecond() : 0L);
                // As for a speed change, free space must hold the source file's size in MB.
                if (new File(viewModel.getVideoPath()).length() / 1E06f > FileUtils.getAvailableSpaceMb()) {
                    ContextExtensionsKt.showToastText(activity, activity.getString(R.string.msg_memory_not_enough_to_save), 1);
                    return;
                }
                new CutVideoExportTrigger(activity).invoke();
                return;
            }
            case 2: {
                GestureCropImageView cropImageView = ((UCropCtvt) target).cropImageView;
                if (cropImageView != null) {
                    cropImageView.l(90f);
                    cropImageView.setImageToWrapCropBounds(true);
                }
                return;
            }
            case 3:
                // The done button hides the panel; the filter is already applied live.
                ((FilterCategoryFragment) target).onCancel.invoke();
                return;
            case 4: {
                AdjustFragment fragment = (AdjustFragment) target;
                fragment.selectAdjustButton(view);
                fragment.setAdjuster(fragment.inputSource.getWhiteBalanceAdjuster());
                return;
            }
            case 5:
                // Type 1 opens the picker on its online page.
                ((EditVideoActivity) ((MusicVideoFragment) target).requireActivity()).openMusicPicker(1, false);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
