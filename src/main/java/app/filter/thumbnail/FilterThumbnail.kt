package app.filter.thumbnail

import android.graphics.Bitmap

/**
 * The filter list's thumbnail request: the image to preview (the bitmap, or else the image at url)
 * with the named filter (path: a duo-tone "light;dark" pair or a lookup tile asset) applied.
 */
data class FilterThumbnail(val bitmap: Bitmap?, val url: String, val name: String, val path: String)
