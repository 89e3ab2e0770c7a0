/*
 * A data class for one frame category, whose download state starts at NOT_DOWNLOAD and whose frame
 * item list starts empty.
 */
package com.calmedor.core.model

import com.calmedor.core.model.DownloadState

data class FrameCategoryItem(
    val id: String,
    val logo_thumbnail_url: String,
    val logo_url: String,
    val name: String,
    val priority: Int,
    val zip_file_url: Any,
    var stateDownload: DownloadState = DownloadState.NOT_DOWNLOAD,
    var listFrameItem: ArrayList<ModelFrameItem>? = arrayListOf(),
    val total_items: Int
)
