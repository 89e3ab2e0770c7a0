/*
 * Runs PlayButtonFlowJob only while the owner's lifecycle is at or above the given state, and
 * stops collection whenever it drops below.
 */
package com.calmedor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecyclePlayButtonJob(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val video: CtvtEditVideo,
) {

    suspend fun run() {
        // Each return to the state builds a new PlayButtonFlowJob, and run suspends until the
        // owner is destroyed.
        owner.repeatOnLifecycle(state) {
            PlayButtonFlowJob(flow, video).run(this)
        }
    }
}
