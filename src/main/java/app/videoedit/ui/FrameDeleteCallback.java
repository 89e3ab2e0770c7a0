/*
 * Confirm-dialog listener that deletes the slide currently shown in the editor once the user
 * accepts, while declining changes nothing. On accept it stops the preview, removes the slide,
 * moves to a neighbouring slide, then recomputes and reapplies slide durations.
 */
package app.videoedit.ui;

import android.content.Context;

import app.dialog.MessageDialog;

import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.Objects;

public final class FrameDeleteCallback implements MessageDialog.ButtonListener {

    public final EditToolFragment fragment;

    @Override // app.dialog.MessageDialog.ButtonListener
    public final void onNegative() {
    }

    @Override // app.dialog.MessageDialog.ButtonListener
    public final void onPositive() {
        EditToolFragment editToolFragment = this.fragment;
        VMVideoEdit viewModel = editToolFragment.getViewModel();
        Context context = this.fragment.requireContext();
        Objects.requireNonNull(viewModel);
        int currentSlideIndex = viewModel.getCurrentSlideIndex();
        // The count is read before removal, so the last-slide test below uses the old size: with 3
        // slides, deleting index 2 applies index 1, and deleting index 0 applies index 0, which
        // now holds the old second slide.
        int slideCount = viewModel.slideShow.getSlideCount();
        // The preview is cancelled before the slide list changes underneath it.
        viewModel.cancelPreview();
        viewModel.slideShow.slides.remove(currentSlideIndex);
        // When the last slide is removed, the one before it becomes current
        viewModel.applySlide(context, currentSlideIndex >= slideCount + -1 ? currentSlideIndex - 1 : currentSlideIndex);
        viewModel.updateSlideDurations(-1);
        viewModel.isUpdating.setValue(Boolean.TRUE);
        this.fragment.getViewModel().applySlideDurations();
    }

    public FrameDeleteCallback(EditToolFragment editToolFragment) {
        this.fragment = editToolFragment;
    }
}
