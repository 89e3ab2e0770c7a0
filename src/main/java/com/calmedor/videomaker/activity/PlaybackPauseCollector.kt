/*
 * Mirrors a playing flag onto the slideshow renderer, unpausing it on true and pausing it on
 * false.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PlaybackPauseCollector<T>(
    private val scope: CoroutineScope,
    private val video: CtvtEditVideo,
) : FlowCollector<T> {

    override suspend fun emit(isPlaying: T) {
        val isPlaying = isPlaying as Boolean
        // If either renderer is null, nothing is written.
        video.binding.slideshow.renderer?.renderer?.paused = !isPlaying
    }
}
