package com.calmedor.videomaker.activity

import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the selected sticker id flow each time the owner reaches [state].
 */
class VideoStickerSelectionCollector(
    private val owner: androidx.lifecycle.LifecycleOwner,
    private val state: androidx.lifecycle.Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.Flow<Int>,
    private val activity: EditVideoActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Leaving state cancels this collection; returning to it starts a fresh handler on the
        // same flow.
        owner.repeatOnLifecycle(state) {
            StickerSelectionHandler(flow, null, activity).invoke(this)
        }
    }
}
