/*
 * Marks the editor view ready, asks the view model to prepare playback, and then runs at most one
 * pending refresh.
 */
package com.calmedor.videomaker.activity

class InitEditCoroutine(private val video: CtvtEditVideo) {
    suspend fun run() {
        // Once this is set, FrameDataCollector starts queueing frames.
        video.isViewReady = true
        video.viewModel.readyPlay(video.applicationContext)
        val viewModel = video.viewModel
        val context = video.applicationContext
        // The pending refresh is run only once.
        if (viewModel.needRefresh) {
            viewModel.needRefresh = false
            viewModel.refresh(context)
        }
    }
}
