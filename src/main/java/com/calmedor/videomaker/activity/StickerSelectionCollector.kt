/*
 * Reacts to a selected sticker id by moving edit mode from the current sticker to the container
 * child with that id and bringing that child to the front. It then shows the playback controls if
 * the TEXT or STICKER tool is chosen.
 */
package com.calmedor.videomaker.activity

import androidx.activity.q_2
import androidx.core.view.children
import com.calmedor.core.model.DataToolItem
import com.calmedor.videomaker.customview.StickerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.calmedor.core.model.ToolType

class StickerSelectionCollector<T>(
    private val scope: CoroutineScope,
    private val video: CtvtEditVideo,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val selectedId = (value as Number).toInt()

        // With -1, no sticker changes, but the tool check below still runs.
        if (selectedId != -1) {
            video.selectedSticker?.setInEdit(false)

            // If several children share the id, each one is put in edit mode and the last one
            // becomes selectedSticker.
            video.binding.stickerContainer.children.forEach { child ->
                if (child.id != selectedId) return@forEach

                // A matching child that is not a StickerView throws here.
                val stickerView = child as StickerView
                q_2.n(stickerView)

                stickerView.setEnabled(true)
                video.selectedSticker = stickerView
                stickerView.setInEdit(true)
                stickerView.bringToFront()
            }
        }

        val selectedTool = video.toolAdapter.selectedItem as DataToolItem?

        val showControls =
            selectedTool?.type == ToolType.TEXT ||
                    (video.toolAdapter.selectedItem as DataToolItem?)
                        ?.type == ToolType.STICKER

        // A null selected item matches neither type, so the controls are left as they are.
        if (!showControls) return

        // The controls show only when the container holds a sticker.
        if (video.binding.stickerContainer.childCount > 0) {
            // For example, if STICKER is chosen but the container is empty, nothing is shown.
            video.showPlaybackControls()
        }
    }
}
