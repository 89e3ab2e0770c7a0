/*
 * Holds one frame entry: its thumbnail and zip URLs, parent dimensions, download state and index,
 * with equality written by hand over all eight properties.
 */
package com.calmedor.core.model

import com.calmedor.core.model.DownloadState

data class ModelFrameItem(
        val id: Long,
        val image_thumbnail_url: String = "",
        var name: String = "None",
        val parent_height: Double = 0.0,
        val parent_width: Double = 0.0,
        val zip_file_url: String = "",
        var stateDownload: DownloadState = DownloadState.NOT_DOWNLOAD,
        var index: Int = 0
) {
    /**
     * Every property feeds the hash, including the mutable ones, so changing name, stateDownload
     * or index shifts it while the item sits in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + image_thumbnail_url.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + parent_height.hashCode()
        result = 31 * result + parent_width.hashCode()
        result = 31 * result + zip_file_url.hashCode()
        result = 31 * result + stateDownload.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelFrameItem) return false

        if (id != other.id) return false
        if (image_thumbnail_url != other.image_thumbnail_url) return false
        if (name != other.name) return false
        // compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode.
        if (parent_height.compareTo(other.parent_height) != 0) return false
        if (parent_width.compareTo(other.parent_width) != 0) return false
        if (zip_file_url != other.zip_file_url) return false
        if (stateDownload != other.stateDownload) return false
        if (index != other.index) return false

        return true
    }
}
