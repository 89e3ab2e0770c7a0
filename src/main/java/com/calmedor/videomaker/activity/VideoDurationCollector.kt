/*
 * Applies each emitted duration to the seek bar maximum and the total-time label, and closes the
 * activity on a negative value.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector
import app.settings.TimeUtils

internal class VideoDurationCollector(
    private val activity: EditVideoActivity,
) : FlowCollector<Int> {
    override suspend fun emit(duration: Int) {
        // A negative duration, for example -1, finishes the activity and leaves the seek bar
        // untouched. Zero is accepted as a maximum.
        if (duration < 0) {
            activity.finish()
            return
        }

        activity.binding.seekBarVideo.max = duration
        activity.binding.tvTotalTime.text = TimeUtils.formatDuration(duration.toLong())
    }
}
