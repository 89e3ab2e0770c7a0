package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.Flow

class ProgressCoroutine(
    private val flow: Flow<Number>,
    private val video: CtvtEditVideo
) {
    suspend fun run() {
        // Each emitted number reaches the slide renderer as transition progress.
        flow.collect(ProgressCollector(video))
    }
}
