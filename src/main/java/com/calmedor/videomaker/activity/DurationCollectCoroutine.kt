/*
 * Passes each duration emitted by the flow to a VideoDurationCollector for the given activity.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.Flow

internal suspend fun collectDuration(flow: Flow<Int>, activity: EditVideoActivity) {
    flow.collect(VideoDurationCollector(activity))
}
