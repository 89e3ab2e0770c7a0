/*
 * Passes each aspect ratio emitted by the flow to a StickerLayoutCollector for the given activity.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.Flow
import com.calmedor.core.model.AspectRatio as AspectRatio2

internal suspend fun collectStickerLayout(flow: Flow<AspectRatio2>, activity: EditVideoActivity) {
    flow.collect(StickerLayoutCollector(activity))
}
