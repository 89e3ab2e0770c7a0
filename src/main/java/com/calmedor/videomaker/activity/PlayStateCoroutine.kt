/*
 * Collects the play-state flow into a PlayStateCollector until the flow completes or the coroutine
 * is cancelled.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.Flow

class PlayStateCoroutine(
    private val flow: Flow<Boolean>,
    private val video: CtvtEditVideo
) {
    suspend fun run() {
        flow.collect(PlayStateCollector(video))
    }
}
