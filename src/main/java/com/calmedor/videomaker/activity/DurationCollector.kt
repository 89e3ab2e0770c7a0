/*
 * Applies each emitted total duration to the editor by setting the seek bar's maximum and the
 * formatted total-time label.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector
import app.settings.TimeUtils

class DurationCollector(private val video: CtvtEditVideo) :
    FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        val value: Int = value.toInt()
        // A negative value finishes the activity and skips both view updates.
        if (value < 0) {
            video.finish()
            return
        }
        video.binding.seekBarVideo.max = value
        video.binding.tvTotalTime.text = TimeUtils.formatDuration(value.toLong())
    }
}
