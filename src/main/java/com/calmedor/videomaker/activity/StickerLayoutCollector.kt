/*
 * On each aspect ratio emission, attaches a StickerResizeOnLayout listener to the slideshow view
 * and refreshes the static effect.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector
import com.calmedor.core.model.AspectRatio as AspectRatio2

internal class StickerLayoutCollector(
    private val activity: EditVideoActivity,
) : FlowCollector<AspectRatio2> {
    override suspend fun emit(info: AspectRatio2) {
        val view = activity.binding.slideshow
        // The resize waits for a later global layout pass of the slideshow, while
        // updateStaticEffect runs right away.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            StickerResizeOnLayout(view, activity)
        )
        activity.updateStaticEffect()
    }
}
