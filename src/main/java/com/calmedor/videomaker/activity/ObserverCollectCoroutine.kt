/*
 * Hands every sticker info the flow emits to a StickerInfoCollector for the edit activity, and
 * suspends until the flow completes.
 */
package com.calmedor.videomaker.activity

import com.calmedor.core.model.ModelDataStickerInfo
import kotlinx.coroutines.flow.Flow

suspend fun <S : ModelDataStickerInfo> ObserverCollectCoroutine(
    flow: Flow<S>,
    activity: EditVideoActivity,
) {
    flow.collect(
        StickerInfoCollector(
            activity
        )
    )
}
