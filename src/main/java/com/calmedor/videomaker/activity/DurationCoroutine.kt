/*
 * Suspends while collecting the duration flow, handing each value to a DurationCollector for this
 * editor.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.Flow

class DurationCoroutine(
    private val flow: Flow<Number>,
    private val video: CtvtEditVideo
) {
    suspend fun run() {
        flow.collect(DurationCollector(video))
    }
}
