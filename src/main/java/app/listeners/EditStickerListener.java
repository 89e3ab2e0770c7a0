/*
 * Forwards sticker view operations to the video editor. A delete hides the first bottom panel and
 * re-enables stickers, a touch marks that sticker selected by its view id, and an edit branches on
 * the sticker info paired with this listener. The pair is fixed at construction, so each listener
 * serves one sticker.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.customview.StickerView;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.Pair;

public final class EditStickerListener implements StickerView.OperationListener {
    public final Pair<ModelDataStickerInfo, Bitmap> stickerBitmapProvider;
    public final EditVideoActivity activity;

    @Override
    public final void onDelete() {
        EditVideoActivity.hideBottomOneAndEnableStickers(activity);
    }

    @Override
    public final void onStickerTouched(StickerView stickerViewEdit) {
        VMVideoEdit vm = activity.getViewModel();
        // The view id identifies the sticker, so each sticker view needs a distinct id for
        // selection to resolve correctly.
        vm.setSelectedSticker(stickerViewEdit.getId());
    }

    @Override
    public final void onEdit() {
        EditVideoActivity act;
        // Only the first element of the pair is read here. Items flagged as stickers request
        // removal, and all other items refresh the preview.
        if (stickerBitmapProvider.getFirst().isSticker()) {
            act = activity;
            act.getViewModel().requestRemoveSticker();
        } else {
            act = activity;
            act.getViewModel().refreshStickerPreview();
        }
    }

    public EditStickerListener(EditVideoActivity activity, Pair<ModelDataStickerInfo, Bitmap> stickerBitmapProvider) {
        this.activity = activity;
        this.stickerBitmapProvider = stickerBitmapProvider;
    }
}
