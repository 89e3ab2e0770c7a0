package repository

import api.FrameApiService
import com.calmedor.core.model.DownloadState
import com.calmedor.core.model.FrameCategoryItem
import com.calmedor.core.model.ModelFrameItem

/** Frames from the frame service; FrameVModel receives it from the DI graph. */
class FrameRepository(val apiService: FrameApiService) {

    /**
     * The categories in priority order, each with its frames. The frame list starts with the "none"
     * entry, so a frame of index i sits at position i + 1 as the frame tool shows it; every frame
     * starts NOT_DOWNLOAD.
     */
    suspend fun getFrameCategories(): List<FrameCategoryItem> =
        apiService.getFrameCategories().results.sortedBy { it.priority }.map { category ->
            val frames = apiService.getFrames(category.id).results.mapIndexed { index, frame ->
                frame.copy(stateDownload = DownloadState.NOT_DOWNLOAD, index = index)
            }
            val none = ModelFrameItem(-1, stateDownload = DownloadState.DOWNLOADED, index = -1)
            category.copy(stateDownload = DownloadState.NOT_DOWNLOAD, listFrameItem = arrayListOf(none).apply { addAll(frames) })
        }
}
