/*
 * Adds an image sticker: loads its bitmap with Glide, appends a new sticker entry to the editor,
 * posts it for drawing and selects it. Previews get a 250×250 bitmap and end time -1, while full
 * stickers run to the total duration and are set in stickerToRemove.
 */
package com.calmedor.videomaker.viewmodel

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calmedor.core.model.ModelDataStickerInfo
import com.calmedor.core.model.StickerItemModelData

class AddStickerIcon(
    private val data: StickerItemModelData,
    private val context: Context,
    private val isPreview: Boolean,
    private val edit: VMVideoEdit
) {
    suspend operator fun invoke() {
        // submit().get() blocks until the image loads and throws if loading fails.
        val icon = Glide.with(context).asBitmap()
            .load(data.path)
            .let { if (isPreview) it.apply(RequestOptions().override(250, 250)) else it }
            .submit()
            .get()

        val stickerId = View.generateViewId()
        val stickerInfo = ModelDataStickerInfo(
            stickerId,
            data.path,
            0,
            if (isPreview) -1 else edit.getTotalDuration()
        )
        edit.stickerInfos.add(stickerInfo)
        edit.stickerPreviewLive.postValue(stickerInfo to icon)

        if (!isPreview) {
            edit.stickerToRemove.value = stickerInfo
        }

        edit.setSelectedSticker(stickerInfo.id)
    }
}
