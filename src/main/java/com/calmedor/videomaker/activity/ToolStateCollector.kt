/*
 * Ties playback-controls collection to the owner's lifecycle, so the collection is cancelled
 * whenever the owner falls below the given state.
 */
package com.calmedor.videomaker.activity

import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the flow with [VideoPlaybackControlsCollector] each time the owner reaches [state].
 */
class ToolStateCollector(
    private val owner: androidx.lifecycle.LifecycleOwner,
    private val state: androidx.lifecycle.Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.Flow<Any>,
    private val activity: EditVideoActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This call suspends until the lifecycle is destroyed, so invoke does not return before
        // then.
        owner.repeatOnLifecycle(state) {
            VideoPlaybackControlsCollector(flow, null, activity).invoke(this)
        }
    }
}
