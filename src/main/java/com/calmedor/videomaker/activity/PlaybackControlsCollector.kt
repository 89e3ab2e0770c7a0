/*
 * Collects an Int flow into a PlaybackControlsUpdater, passing the receiver scope along with the
 * activity, and suspends until the flow completes.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.PlaybackControlsCollector(flow: Flow<Int>, activity: EditVideoActivity) {
    flow.collect(
        PlaybackControlsUpdater(
            scope = this,
            activity = activity,
        ),
    )
}
