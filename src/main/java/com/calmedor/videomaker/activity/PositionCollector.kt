/*
 * Shows each emitted playback position in the current-time label and on the seek bar.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector
import app.settings.TimeUtils

class PositionCollector(private val video: CtvtEditVideo) :
    FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        val value: Int = value.toInt()
        // While seeking, positions are skipped, and they are not replayed afterwards.
        if (!video.isSeeking) {
            video.binding.tvCurrentTime.text = TimeUtils.formatDuration(value.toLong())
            video.binding.seekBarVideo.progress = value
        }
    }
}
