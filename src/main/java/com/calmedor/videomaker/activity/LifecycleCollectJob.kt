/*
 * Runs FlowCollectJob under the owner's lifecycle: collection starts when the lifecycle reaches
 * the given state and is cancelled when it falls below it.
 */
package com.calmedor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleCollectJob(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val video: CtvtEditVideo,
) {

    suspend fun run() {
        // run suspends until the owner is destroyed, and each restart builds a fresh job and
        // collector.
        owner.repeatOnLifecycle(state) {
            FlowCollectJob(flow, video).run(this)
        }
    }
}
