package com.calmedor.filtersdk.entities

import android.graphics.Bitmap

data class Filter(
    val name: String,
    val path: String
) {
    /**
     * This is declared outside the constructor, so equals, hashCode and copy ignore it. Transient:
     * filters.json does not carry it, and Gson would otherwise try to read a Bitmap's fields.
     */
    @Transient var bitmapSource: Bitmap? = null
}
