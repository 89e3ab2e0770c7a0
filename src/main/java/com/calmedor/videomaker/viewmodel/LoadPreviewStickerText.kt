/*
 * Renders a text sticker's bitmap, plain or from its template, and posts the pair to
 * stickerPreviewReady without adding the sticker to the editor's list or changing the selection.
 */
package com.calmedor.videomaker.viewmodel

import android.content.Context
import com.calmedor.core.model.ModelDataStickerInfo
import app.sticker2.StickerBitmapRenderer

class LoadPreviewStickerText(
    private val info: ModelDataStickerInfo,
    private val context: Context,
    private val edit: VMVideoEdit,
) {
    suspend operator fun invoke() {
        val bitmap = if (info.textInfo?.textTemplateInfo == null) {
            StickerBitmapRenderer.createTextBitmap(context, info.textInfo)
        } else {
            StickerBitmapRenderer.createStickerBitmap(context, info.textInfo)
        }

        edit.stickerPreviewReady.postValue(info to bitmap!!)
    }
}
