package com.calmedor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects the tool position flow while the owner's lifecycle is at least in [state].
 */
suspend fun ToolAdapterLimitLaunch(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Int>, activity: EditVideoActivity) {
    // Collection is cancelled when the lifecycle drops below state and restarted when it returns.
    // This call suspends until the owner is destroyed.
    owner.repeatOnLifecycle(state) {
        flow.collect(
            ToolAdapterLimitUpdater(
                scope = this,
                activity = activity,
            ),
        )
    }
}
