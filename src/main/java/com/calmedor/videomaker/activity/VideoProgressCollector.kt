/*
 * Moves the current-time label and the seek bar to each emitted playback time, unless
 * isUserSeeking is set.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector
import app.settings.TimeUtils

class VideoProgressCollector(
    private val activity: EditVideoActivity,
) : FlowCollector<Int> {
    override suspend fun emit(time: Int) {
        // Skipping updates while seeking stops emitted times from overwriting the position the
        // user is setting.
        if (!activity.isUserSeeking) {
            activity.binding.tvCurrentTime.text = TimeUtils.formatDuration(time.toLong())
            activity.binding.seekBarVideo.progress = time
        }
    }
}
