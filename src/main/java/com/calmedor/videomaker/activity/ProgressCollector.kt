package com.calmedor.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val video: CtvtEditVideo) :
    FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        val value: Float = value.toFloat()
        val slideSurface = video.binding.slideshow
        val videoRenderer = slideSurface.renderer
        if (videoRenderer != null) {
            val slideRenderer = videoRenderer.renderer
            if (slideRenderer != null) {
                // The value is applied as transition progress. It is skipped when either renderer
                // is null.
                slideRenderer.progress = value
            }
        }
        // A render is requested even when no renderer took the value.
        slideSurface.requestRender()
    }
}
