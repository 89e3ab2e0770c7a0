package com.calmedor.videomaker.activity

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PlayButtonVisibilityCollector<T>(
    private val scope: CoroutineScope,
    private val video: CtvtEditVideo,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val frameIndex = (value as Number).toInt()
        val binding = video.binding
        binding.btnPausePlayCenter.visibility = View.VISIBLE
        // Both seek buttons use one threshold. With frameDuration() 40, frame 125 gives 5000 and
        // shows both; frame 124 gives 4960 and hides both.
        if (video.viewModel.frameDuration() * frameIndex >= 5000) {
            binding.btnBackward.visibility = View.VISIBLE
        } else {
            binding.btnBackward.visibility = View.GONE
        }
        if (video.viewModel.frameDuration() * frameIndex < 5000) {
            binding.btnForward.visibility = View.GONE
        } else {
            binding.btnForward.visibility = View.VISIBLE
        }

    }
}
