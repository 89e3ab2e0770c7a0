package com.calmedor.filtersdk.entities

import android.graphics.Bitmap

data class Filter(
    val name: String,
    val path: String
) {
    /**
     * This is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var bitmapSource: Bitmap? = null
}
