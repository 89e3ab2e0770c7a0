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
        // Both seek buttons use one threshold. With a slide duration of 2000, 3 gives 6000 and
        // shows both; 2 gives 4000 and hides both.
        if (video.viewModel.duration.value * frameIndex >= 5000) {
            binding.btnBackward.visibility = View.VISIBLE
        } else {
            binding.btnBackward.visibility = View.GONE
        }
        if (video.viewModel.duration.value * frameIndex < 5000) {
            binding.btnForward.visibility = View.GONE
        } else {
            binding.btnForward.visibility = View.VISIBLE
        }

    }
}
