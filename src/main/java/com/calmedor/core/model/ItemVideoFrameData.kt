/*
 * Ties a progress value to a nullable filter and an intensity defaulting to 1.
 */
package com.calmedor.core.model

import video.filter.FilterItem as FilterType

data class ItemVideoFrameData(
    val progress: Float,
    val filterType: FilterType? = FilterType.NONE,
    var intensity: Float = 1F
)
