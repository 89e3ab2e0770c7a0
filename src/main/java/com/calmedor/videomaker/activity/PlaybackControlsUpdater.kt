/*
 * On each emitted Int, shows the center play/pause button and shows or hides the backward and
 * forward seek buttons based on the view model's duration times that value.
 */
package com.calmedor.videomaker.activity

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PlaybackControlsUpdater(
    private val scope: CoroutineScope,
    private val activity: EditVideoActivity,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        EditVideoActivity.getBinding(activity).btnPausePlayCenter.visibility = View.VISIBLE
        // Seek buttons show only when the slide duration times value reaches 5000, e.g. 2500 × 2 shows
        // both.
        EditVideoActivity.getBinding(
            activity,
        ).btnBackward.visibility = if (activity.viewModel.duration.value * value >= 5000) View.VISIBLE else View.GONE
        // This uses the same 5000 threshold as the backward button, written inverted, so the two
        // seek buttons are always shown or hidden together.
        EditVideoActivity.getBinding(
            activity,
        ).btnForward.visibility = if (activity.viewModel.duration.value * value < 5000) View.GONE else View.VISIBLE
    }
}
