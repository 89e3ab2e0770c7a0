/*
 * Passes each loading flag emitted by the flow to a LoadingStateCollector for the given activity.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.Flow

internal suspend fun collectLoading(flow: Flow<Boolean>, activity: EditVideoActivity) {
    flow.collect(LoadingStateCollector(activity))
}
