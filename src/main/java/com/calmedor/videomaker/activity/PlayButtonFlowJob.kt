/*
 * Collects the flow into a new PlayButtonVisibilityCollector, which updates the centre, backward
 * and forward buttons.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PlayButtonFlowJob(
    private val flow: Flow<Any?>,
    private val video: CtvtEditVideo,
) {

    suspend fun run(scope: CoroutineScope) {
        flow.collect(PlayButtonVisibilityCollector(scope, video))
    }
}
