/*
 * Handles each sticker id from a flow by taking edit mode off the current sticker and making the
 * container child with that id selected, enabled, in edit and on top. Afterwards, if the text or
 * sticker tool is chosen and the container holds any sticker, the playback controls are shown.
 */
package com.calmedor.videomaker.activity

import androidx.activity.q_2
import androidx.core.view.children
import com.calmedor.videomaker.customview.StickerView
import kotlinx.coroutines.CoroutineScope
import com.calmedor.core.model.DataToolItem
import com.calmedor.core.model.ToolType

class StickerSelectionEmitter(
    private val scope: CoroutineScope,
    private val activity: EditVideoActivity
) : kotlinx.coroutines.flow.FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val id = value
        // An id of -1 skips selection but still reaches the playback check below.
        if (id != -1) {
            // Bỏ chế độ chỉnh sửa của sticker trước đó
            activity.selectedSticker?.setInEdit(false)
            activity.binding.stickerContainer.children.forEach { v ->
                if (v.id == id) {
                    val sv = v as StickerView
                    q_2.n(sv)
                    sv.isEnabled = true
                    activity.selectedSticker = sv
                    sv.setInEdit(true)
                    sv.bringToFront()
                }
            }
        }
        if ((activity.toolAdapter.selectedItem as DataToolItem?)?.type == ToolType.TEXT || (activity.toolAdapter.selectedItem as DataToolItem?)?.type == ToolType.STICKER) {
            if (activity.binding.stickerContainer.childCount > 0) {
                activity.showPlaybackControls()
            }
        }
    }
}
