/*
 * On each emission, shows the sticker views whose id appears in the view model's stickerInfos and
 * hides all the others.
 */
package com.calmedor.videomaker.activity

import android.view.View
import androidx.core.view.children
import com.calmedor.core.model.ModelDataStickerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class StickerVisibilityUpdater(
    private val scope: CoroutineScope,
    private val activity: EditVideoActivity,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        var stickers: MutableList<ModelDataStickerInfo> = activity.viewModel.stickerInfos
        // Views whose sticker is no longer in the list are hidden
        for (stickerView: View in EditVideoActivity.getBinding(
            activity,
        ).stickerContainer.children) {
            // Each view's id is found by a linear scan of the list, so an empty list hides every
            // sticker view.
            val hasSticker: Boolean = stickers.any { sticker: ModelDataStickerInfo -> sticker.id == stickerView.id }
            stickerView.visibility = if (hasSticker) View.VISIBLE else View.GONE
        }
    }
}
