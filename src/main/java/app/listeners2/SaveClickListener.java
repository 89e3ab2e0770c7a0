package app.listeners2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.crop.UCropCtvt;
import com.yalantis.ucrop.view.GestureCropImageView;

import app.adjust.AdjustFragment;
import app.binding.ProgressOverlayBinding;
import app.dialog.RenameDialog;
import app.videoedit.ui.EffectFragment;
import crop.CropResultHandler;

/**
 * One click listener for several screens; kind picks the target's type and the action: 2 seeks the
 * cut video 5 s forward, 5 saves the crop, 6 clears the rename field, 7 picks the hue adjuster, 8
 * leaves the effect screen.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SaveClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // The counterpart of the backward button's -5000.
                ((CutVideoActivity) target).getViewModel().seekBy(5000, false);
                return;
            case 5: {
                UCropCtvt activity = (UCropCtvt) target;
                GestureCropImageView cropImageView = activity.cropImageView;
                if (cropImageView != null) {
                    // The result goes back and the screen closes through CropResultHandler.
                    ((ProgressOverlayBinding) activity.binding).progressBar.setVisibility(View.VISIBLE);
                    cropImageView.cropAndSaveImage(activity.getCompressFormat(), activity.getCompressQuality(), new CropResultHandler(activity));
                }
                return;
            }
            case 6:
                RenameDialog.getBinding((RenameDialog) target).edtName.setText("");
                return;
            case 7: {
                AdjustFragment fragment = (AdjustFragment) target;
                fragment.selectAdjustButton(view);
                fragment.setAdjuster(fragment.inputSource.getHueAdjuster());
                return;
            }
            case 8: {
                // Leaves without applying, the way the apply button leaves after applying.
                FragmentActivity activity = ((EffectFragment) target).getActivity();
                if (activity != null) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
