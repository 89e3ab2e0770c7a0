/*
 * Collects the frame data flow through a FrameDataCollector until the flow completes.
 */
package com.calmedor.videomaker.activity

import com.calmedor.core.model.ItemFrameData
import kotlinx.coroutines.flow.Flow

class FrameDataCoroutine(
    private val flow: Flow<ItemFrameData?>,
    private val video: CtvtEditVideo
) {
    suspend fun run() {
        flow.collect(FrameDataCollector(video))
    }
}
