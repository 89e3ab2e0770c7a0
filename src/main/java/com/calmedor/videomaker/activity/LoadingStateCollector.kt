/*
 * Shows or hides the activity's loading view on the UI thread as loading flags are emitted.
 */
package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val activity: EditVideoActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(isLoading: Boolean) {
        if (isLoading) {
            // Only the show path catches and prints exceptions from runOnUiThread. A failure on
            // the hide path propagates to the collecting coroutine.
            try {
                activity.runOnUiThread { activity.showLoadingView() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            activity.runOnUiThread { activity.hideLoadingView() }
        }
    }
}
