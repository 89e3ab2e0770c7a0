/*
 * Collects the sticker id flow with a StickerSelectionEmitter and suspends until the flow
 * completes or the calling coroutine is cancelled.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.CoroutineScope

class StickerSelectionHandler(
    private val flow: kotlinx.coroutines.flow.Flow<Int>,
    private val continuation: kotlin.coroutines.Continuation<*>?,
    private val activity: EditVideoActivity
) {
    suspend operator fun invoke(collected: CoroutineScope) {
        flow.collect(StickerSelectionEmitter(collected, activity))
    }
}
