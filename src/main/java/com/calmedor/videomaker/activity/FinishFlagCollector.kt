package com.calmedor.videomaker.activity

import androidx.activity.k_2
import kotlinx.coroutines.flow.FlowCollector
import app.listeners.HideLottieRunnable

class FinishFlagCollector(private val video: CtvtEditVideo) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Exceptions from posting in the true case are printed and swallowed; the false case
            // has no such guard.
            try {
                video.runOnUiThread(k_2(video, 2))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            video.runOnUiThread(HideLottieRunnable(video))
        }
    }
}
