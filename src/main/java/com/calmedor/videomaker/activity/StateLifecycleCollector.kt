/*
 * Hands each value of the Any-typed flow to a StickerSelectionCollector for the given video, but
 * only while the lifecycle is at least state.
 */
package com.calmedor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class StateLifecycleCollector(
    private val lifecycle: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any>,
    private val video: CtvtEditVideo
) {
    suspend fun run() {
        lifecycle.repeatOnLifecycle(state) {
            // A new collector, given the repeat block's scope, is built on each restart.
            flow.collect(
                StickerSelectionCollector(
                    this,
                    video
                )
            )
        }
    }
}
