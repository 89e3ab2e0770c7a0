package com.calmedor.core.renderer

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import app.slideshow.SlideRenderer
import com.calmedor.core.model.AspectRatio
import com.calmedor.core.model.SlideDataItem

/**
 * The slideshow editor's preview. SlideRenderer draws it on its GL thread, only when a frame is
 * asked for (requestRender); the editor hands frames and progress to that renderer. The view
 * itself keeps the slides it shows and fits itself to the chosen ratio.
 */
class SlideSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GLSurfaceView(context, attrs) {

    val renderer: SlideRenderer? = SlideRenderer(context)
    var slideItems: List<SlideDataItem> = emptyList()
    var ratio: AspectRatio = AspectRatio.RATIO_1_1

    init {
        // The client version must be set before the renderer, the render mode after it.
        setEGLContextClientVersion(2)
        setRenderer(renderer)
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    fun setSlides(slides: List<SlideDataItem>) {
        slideItems = slides
        requestRender()
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        ratio = aspectRatio
        requestLayout()
    }

    /** Takes the largest size of the ratio that fits in the space given. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth
        var height = measuredHeight
        if (width * ratio.height > height * ratio.width) {
            width = height * ratio.width / ratio.height
        } else {
            height = width * ratio.height / ratio.width
        }
        setMeasuredDimension(width, height)
    }
}
