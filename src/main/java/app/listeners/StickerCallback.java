/*
 * Connects sticker-view gestures in the video editor to its view model. A touch selects the
 * sticker by its view id. Edit requests removal when the paired item is a sticker and refreshes
 * the preview for any other item. Delete is handed to the activity's static deleteSelectedSticker.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.customview.StickerView;
import kotlin.jvm.internal.Intrinsics;

public final class StickerCallback implements StickerView.OperationListener {

        public final CtvtEditVideo video;
        public final kotlin.Pair<ModelDataStickerInfo, Bitmap> converter;

        public StickerCallback(CtvtEditVideo video, kotlin.Pair<ModelDataStickerInfo, Bitmap> converter) {
            this.video = video;
            this.converter = converter;
        }

        @Override
        public void onStickerTouched(StickerView stickerViewEdit) {
            Intrinsics.checkNotNullParameter(stickerViewEdit, "stickerViewEdit");
            int id = stickerViewEdit.getId();
            CtvtEditVideo activity = video;
            activity.getViewModel().selectSticker(id);
        }

        @Override
        public void onEdit() {
            // Only the Pair's info half decides the branch; its bitmap is not read here.
            if (converter.getFirst().isSticker()) {
                CtvtEditVideo activity = video;
                activity.getViewModel().requestRemoveSticker();
            } else {
                CtvtEditVideo activity = video;
                activity.getViewModel().refreshStickerPreview();
            }
        }

        @Override
        public void onDelete() {
            CtvtEditVideo.deleteSelectedSticker(video);
        }
    }
