/*
 * Renders a text sticker to a bitmap, using plain text when it has no template and the template
 * otherwise. It then appends the sticker to the editor's list, posts it with its bitmap, sets
 * stickerToReplace and selects it.
 */
package com.calmedor.videomaker.viewmodel

import android.content.Context
import com.calmedor.core.model.ModelDataStickerInfo
import app.sticker2.StickerBitmapRenderer

class AddStickerText(
    private val info: ModelDataStickerInfo,
    private val context: Context,
    private val edit: VMVideoEdit
) {
    suspend operator fun invoke() {
        val bitmap = if (info.textInfo?.textTemplateInfo == null) {
            StickerBitmapRenderer.createTextBitmap(context, info.textInfo)
        } else {
            StickerBitmapRenderer.createStickerBitmap(context, info.textInfo)
        }

        edit.stickerInfos.add(info)
        edit.stickerPreviewLive.postValue(info to bitmap!!)
        edit.stickerToReplace.value = info

        edit.setSelectedSticker(info.id)
    }
}
