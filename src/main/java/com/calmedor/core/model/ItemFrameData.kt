/*
 * Bundles two bitmaps, a transition progress, and per-side filter types and intensities for
 * rendering one transition frame.
 */
package com.calmedor.core.model

import android.graphics.Bitmap
import com.calmedor.core.transition.obj.GSTransition
import video.filter.FilterItem as FilterType

data class ItemFrameData(
    val fromBitmap: Bitmap,
    val toBitmap: Bitmap,
    val progress: Float,
    val gsTransition: GSTransition,
    val fromType: FilterType? = FilterType.NONE,
    val toType: FilterType? = FilterType.NONE,
    var fromIntensity: Float = 1F,
    var toIntensity: Float = 1F
) {

    /**
     * Frees both bitmaps, so the object must not be drawn afterwards.
     */
    fun recycle() {
        fromBitmap.recycle()
        toBitmap.recycle()
    }
}
