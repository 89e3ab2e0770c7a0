/*
 * Collects the selected-sticker flow into a StickerSelectionUpdater while the owner is at least in
 * state; repeatOnLifecycle cancels collection when the lifecycle drops below state and restarts it
 * when state is reached again.
 */
package com.calmedor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.calmedor.core.model.ModelDataStickerInfo
import kotlinx.coroutines.flow.Flow

suspend fun StickerSelectionLaunch(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<ModelDataStickerInfo?>, activity: EditVideoActivity) {
    owner.repeatOnLifecycle(state) {
        flow.collect(
            StickerSelectionUpdater(
                scope = this,
                activity = activity,
            ),
        )
    }
}
