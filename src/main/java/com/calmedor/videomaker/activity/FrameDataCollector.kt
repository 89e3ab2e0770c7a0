/*
 * Hands each non-null frame data item to the slideshow with queueEvent, wrapped in a
 * FrameDataRunnable with the argument 1.
 */
package com.calmedor.videomaker.activity

import com.calmedor.core.model.ItemFrameData
import kotlinx.coroutines.flow.FlowCollector
import render.FrameDataRunnable

class FrameDataCollector(private val video: CtvtEditVideo) :
    FlowCollector<ItemFrameData?> {
    override suspend fun emit(value: ItemFrameData?) {
        // isViewReady is set by InitEditCoroutine, so null items and items that arrive before that
        // are dropped, not buffered.
        if (video.isViewReady && value != null) {
            video.binding.slideshow.queueEvent(FrameDataRunnable(video.binding.slideshow, value, 1))
        }
    }
}
