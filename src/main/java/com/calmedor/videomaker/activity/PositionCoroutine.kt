/*
 * Collects the position flow into a PositionCollector, suspending until the flow completes.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.Flow

class PositionCoroutine(
    private val flow: Flow<Number>,
    private val video: CtvtEditVideo
) {
    suspend fun run() {
        flow.collect(PositionCollector(video))
    }
}
