/*
 * Reacts to a boolean flag on the UI thread: true passes the editor's loading view to q_2.n, and
 * false posts a HideLottieRunnable for the editor.
 */
package com.calmedor.videomaker.activity

import androidx.activity.q_2
import app.binding.EditorPanelBinding
import kotlinx.coroutines.flow.FlowCollector
import app.listeners.HideLottieRunnable

class FinishFlagCollector(private val video: CtvtEditVideo) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            try {
                // If the binding cast to EditorPanelBinding yields null, or it has no loading
                // view, nothing is called. Exceptions raised by this call are printed, not
                // rethrown.
                video.runOnUiThread { (video.binding as EditorPanelBinding?)?.viewLoading?.let { q_2.n(it) } }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The false branch has no try guard.
            video.runOnUiThread(HideLottieRunnable(video))
        }
    }
}
