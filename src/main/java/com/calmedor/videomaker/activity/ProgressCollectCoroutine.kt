/*
 * Passes each playback time emitted by the flow to a VideoProgressCollector for the given
 * activity.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.Flow

internal suspend fun collectProgress(flow: Flow<Int>, activity: EditVideoActivity) {
    flow.collect(VideoProgressCollector(activity))
}
