/*
 * Connects sticker-view gestures in the image editor to its view model. A touch selects the
 * sticker by its view id. Delete removes the selected sticker and, if the second bottom frame is
 * visible, runs a 200 ms animator whose end empties that frame through ClearBottomFrame. Edit
 * marks the selected sticker for editing or for replacement, depending on view-model state and on
 * whether the paired item is a sticker; only the Pair's info half is read, never its bitmap.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.videomaker.activity.EditImage;
import com.calmedor.videomaker.customview.StickerView;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import app.network.check.VisibilityAnimatorListener;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EditImageStickerCallback implements StickerView.OperationListener {

        public final EditImage activity;
        public final kotlin.Pair<ModelDataStickerInfo, Bitmap> converter;

        public EditImageStickerCallback(EditImage activity, kotlin.Pair<ModelDataStickerInfo, Bitmap> converter) {
            this.activity = activity;
            this.converter = converter;
        }

        @Override
        public void onStickerTouched(StickerView stickerViewEdit) {
            Intrinsics.checkNotNullParameter(stickerViewEdit, "stickerViewEdit");
            int id = stickerViewEdit.getId();

            EditImage activity = this.activity;
            int defaultIndex = EditImage.DEFAULT_INDEX;

            // The sticker view's id is the key the view model uses to pick the sticker.
            activity.getViewModel().selectSticker(id);
        }

        @Override
        public void onDelete() {
            EditImage activity = this.activity;
            int defaultIndex = EditImage.DEFAULT_INDEX;
            activity.getViewModel().removeSelectedSticker();
            View frameView = this.activity.binding.frameBottomTwo;
            Intrinsics.checkNotNullExpressionValue(frameView, "binding.frameBottomTwo");
            // 0 is View.VISIBLE; if the frame is hidden, no animation runs and its views are kept.
            if (frameView.getVisibility() == 0) {
                FrameLayout layout = this.activity.binding.frameBottomTwo;
                Intrinsics.checkNotNullExpressionValue(layout, "binding.frameBottomTwo");
                ClearBottomFrame onEnd = new ClearBottomFrame(this.activity);
                // Both ends of the translation are 0, so the frame does not move. The animator
                // only adds a 200 ms span before the listener is notified with onEnd.
                ObjectAnimator animator = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, new float[]{0.0F, 0.0F});
                animator.setDuration(200L);
                animator.addListener(new VisibilityAnimatorListener(layout, onEnd));
                animator.start();
            }

        }

        @Override
        public void onEdit() {
            EditImage activity = this.activity;
            // When a replacement is pending, the selected sticker also becomes the one to edit.
            if (activity.getViewModel().stickerToReplace.getValue() != null) {
                VMVideoEdit viewModel = this.activity.getViewModel();
                ModelDataStickerInfo selected = viewModel.getSelectedSticker();
                if (selected != null) {
                    viewModel.stickerToEdit.setValue(selected);
                }
            }

            // This check is independent of the one above, so both can act on one call. For a
            // non-sticker item, playback pauses and the selection becomes the sticker to replace.
            if (!converter.getFirst().isSticker()) {
                VMVideoEdit viewModel = this.activity.getViewModel();
                viewModel.pausePlayback();
                ModelDataStickerInfo selected = viewModel.getSelectedSticker();
                if (selected != null) {
                    viewModel.stickerToReplace.setValue(selected);
                }
            }

        }

        /** Empties the bottom frame once its animation has ended. */
        public static final class ClearBottomFrame extends Lambda implements le.a_2 {
            public final EditImage activity;

            public ClearBottomFrame(EditImage activity) {
                super(0);
                this.activity = activity;
            }

            @Override
            public final Object c() {
                // Runs when the animation ends; the frame keeps its visibility here and only loses
                // its children.
                activity.binding.frameBottomTwo.removeAllViews();
                return Unit.INSTANCE;
            }
        }
    }
