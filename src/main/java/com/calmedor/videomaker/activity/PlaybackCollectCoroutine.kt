/*
 * Passes each playing flag emitted by the flow to a PlaybackStateCollector for the given activity.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.Flow

internal suspend fun collectPlayback(flow: Flow<Boolean>, activity: EditVideoActivity) {
    flow.collect(PlaybackStateCollector(activity))
}
