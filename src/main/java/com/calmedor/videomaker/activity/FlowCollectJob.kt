/*
 * Collects the flow and hands each value to a CtvtEditVideo.BottomSheetApplier built from the
 * caller's scope and video.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectJob(
    private val flow: Flow<Any?>,
    private val video: CtvtEditVideo,
) {

    suspend fun run(scope: CoroutineScope) {
        flow.collect(CtvtEditVideo.BottomSheetApplier(scope, video))
    }
}
