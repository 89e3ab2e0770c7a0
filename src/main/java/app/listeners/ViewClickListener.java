/*
 * Dispatches four click actions by kind. Because the target is a plain Object, the same class
 * serves activities and a fragment. Kind 0 rewinds the cut screen, 1 runs the editor's export
 * flow, 2 resets rotation in the crop screen, and any other value selects exposure in the adjust
 * fragment. The export branch checks free storage, gathers sticker views and sizes from the
 * binding, and hands them to the view model before the export trigger runs.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import app.adjust.AdjustFragment;
import databinding.ActivityEditVideoBinding;
import app.core.extension.ContextExtensionsKt;
import androidx.core.view.ViewGroupKt;
import app.network.check.FileUtils;

import collections.EmptyCollection;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.crop.UCropCtvt;
import com.calmedor.videomaker.customview.StickerView;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.exoplayer2.video.VideoSize;
import androidx.viewbinding.ViewBinding;

/**
 * Gom 4 listener: mỗi cái click → gọi activity.method()
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object activity, int action) {
        this.kind = action;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CutVideoActivity a = (CutVideoActivity) target;
                // A five-second rewind on the cut screen. The second argument is passed as false.
                a.getViewModel().seekBy(-5000, false);
                break;
            }
            case 1: {
                EditVideoActivity a = (EditVideoActivity) target;
                // Playback is paused and any pending sticker removal or replacement is cleared
                // before export, so the editor is not left midway through a sticker action.
                a.getViewModel().pausePlayback();
                if (a.getViewModel().stickerToRemove.getValue() != null) {
                    a.getViewModel().clearStickerSelection();
                }
                if (a.getViewModel().stickerToReplace.getValue() != null) {
                    a.getViewModel().clearStickerToReplace();
                }
                ViewBinding b = a.binding;
                FrameLayout frameBottomTwo = ((ActivityEditVideoBinding) b).frameBottomTwo;
                androidx.activity.q_2.e(frameBottomTwo);
                b = a.binding;
                FrameLayout frameBottomOne = ((ActivityEditVideoBinding) b).frameBottomOne;
                androidx.activity.q_2.e(frameBottomOne);
                File videoSize = new File(a.getViewModel().videoPath);
                // The export requires free space of three times the source file's size. Bytes are
                // divided by one million to give megabytes; a 200,000,000-byte video needs 600 MB
                // available.
                long requiredBytes = videoSize.length() * 3;
                if (requiredBytes / 1E06F > FileUtils.getAvailableSpaceMb()) {
                    String notEnough = a.getString(R.string.msg_memory_not_enough_to_save);
                    // The flag 1 requests a long toast, and the break skips the export.
                    ContextExtensionsKt.showToastText(a, notEnough, 1);
                    break;
                } else {
                    ArrayList stickerViews = new ArrayList<>();
                    b = a.binding;
                    FrameLayout sticker_container = ((ActivityEditVideoBinding) b).stickerContainer;
                    // Only children that are StickerView instances are collected, in the
                    // container's child order.
                    Iterator<View> iterator = ViewGroupKt.getChildren(sticker_container).iterator();
                    while (iterator.hasNext()) {
                        View next = (View) iterator.next();
                        View it = next;
                        if (it instanceof StickerView) {
                            stickerViews.add(next);
                        }
                    }
                    b = a.binding;
                    VideoSize videoSizeParams = ((ActivityEditVideoBinding) b).slideshow.videoSize;
                    VMVideoEdit viewModel = a.getViewModel();
                    b = a.binding;
                    int width = ((ActivityEditVideoBinding) b).slideshow.getMeasuredWidth();
                    b = a.binding;
                    // Passes the on-screen measured size of the slideshow view along with the
                    // video's pixel size, so the view model can map sticker positions between the
                    // two. An empty collection fills the last argument.
                    viewModel.prepareExport(width, ((ActivityEditVideoBinding) b).slideshow.getMeasuredHeight(), videoSizeParams.width, videoSizeParams.height, stickerViews, EmptyCollection.INSTANCE);
                    // The trigger runs only after prepareExport has received its inputs.
                    new EditVideoExportTrigger(a).invoke();
                    break;
                }
            }
            case 2: {
                UCropCtvt a = (UCropCtvt) target;
                GestureCropImageView gestureCropImageView = a.cropImageView;
                if (gestureCropImageView != null) {
                    // The negated current angle is passed, so an image at 37 degrees is given -37.
                    // The image is then re-fitted to the crop bounds, with the animate flag set to
                    // true.
                    gestureCropImageView.l(-gestureCropImageView.getCurrentAngle());
                    gestureCropImageView.setImageToWrapCropBounds(true);
                    FrameLayout reset = a.resetRotateWrapper;
                    // The reset control's wrapper is handled only when it exists; a null wrapper
                    // is skipped.
                    if (reset != null) {
                        androidx.activity.q_2.g(reset);
                    }
                }
                break;
            }
            default: {
                AdjustFragment a = (AdjustFragment) target;
                // The tapped view is highlighted first, then the adjuster switches to exposure
                // from the fragment's input source.
                a.selectAdjustButton(view);
                a.setAdjuster(a.inputSource.getExposureAdjuster());
                break;
            }
        }
    }
}
