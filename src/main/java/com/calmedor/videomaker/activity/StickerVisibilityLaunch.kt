/*
 * Collects an Int flow into a StickerVisibilityUpdater while the owner is at least in state, and
 * restarts collection each time the lifecycle returns to that state.
 */
package com.calmedor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun StickerVisibilityLaunch(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Int>, activity: EditVideoActivity) {
    owner.repeatOnLifecycle(state) {
        flow.collect(
            StickerVisibilityUpdater(
                scope = this,
                activity = activity,
            ),
        )
    }
}
