/*
 * Prepares the view model for playback, then, if needRefresh is set, clears the flag and seeks
 * back to the start.
 */
package com.calmedor.videomaker.activity

internal fun initViewCoroutine(activity: EditVideoActivity) {
    val editViewModel = activity.viewModel
    val context = activity.applicationContext
    editViewModel.readyPlay(context)
    val viewModel = editViewModel
    if (viewModel.needRefresh) {
        // The flag is cleared before seeking, so the rewind happens once per flag set.
        viewModel.needRefresh = false
        viewModel.seekToStart(context)
    }
}
