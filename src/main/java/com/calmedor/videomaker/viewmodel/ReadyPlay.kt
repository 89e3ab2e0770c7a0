/*
 * Waits 500 ms, then polls every 100 ms, up to 100 times, for current frame data. It then marks
 * the editor ready, publishes the frame (possibly null), clears the adding state and starts
 * playback.
 */
package com.calmedor.videomaker.viewmodel

import android.content.Context
import kotlinx.coroutines.delay

class ReadyPlay(
    private val edit: VMVideoEdit,
    private val context: Context
) {
    suspend operator fun invoke() {
        delay(500L)
        var frameData = edit.currentFrameData
        var retries = 0
        while (frameData == null && retries < 100) {
            delay(100L)
            retries++
            frameData = edit.currentFrameData
        }

        edit.readyPlayed = true
        edit.frameDataLive.value = frameData
        edit.isAddingSlide.value = false
        edit.playVideo(context)
        edit.maxItemCount.value = 0
        edit.resumePreview(context)
    }
}
