/*
 * Shows the playback controls on each emission of the flow, ignoring the emitted value, and
 * suspends until the flow completes.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.CoroutineScope

class VideoPlaybackControlsCollector(
    private val flow: kotlinx.coroutines.flow.Flow<Any>,
    private val continuation: kotlin.coroutines.Continuation<*>?,
    private val activity: EditVideoActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect {
            activity.showPlaybackControls()
        }
    }
}
