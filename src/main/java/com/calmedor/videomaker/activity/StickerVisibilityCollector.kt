/*
 * On each emission, shows every sticker container child whose id appears in the view model's
 * stickerInfos and hides every other child.
 */
package com.calmedor.videomaker.activity

import android.view.View
import androidx.core.view.children
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class StickerVisibilityCollector<T>(
    private val scope: CoroutineScope,
    private val video: CtvtEditVideo,
) : FlowCollector<T> {

    override suspend fun emit(size: T) {
        (size as Number).toInt()
        val stickerInfos = video.viewModel.stickerInfos

        val container = video.binding.stickerContainer
        val children = container.children
        for (view in children) {
            // Only presence counts, so duplicate ids in stickerInfos change nothing.
            val info = stickerInfos.firstOrNull { it.id == view.id }
            view.visibility = if (info == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

        }
    }
}
