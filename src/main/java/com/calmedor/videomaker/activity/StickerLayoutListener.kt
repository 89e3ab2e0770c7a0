/*
 * Runs once, as soon as the observed view has a non-zero size, and then refits every sticker to
 * the slideshow's width and height.
 */
package com.calmedor.videomaker.activity

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.children
import com.calmedor.videomaker.customview.StickerView

class StickerLayoutListener(
    private val view: View,
    private val video: CtvtEditVideo
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredHeight > 0 && view.measuredWidth > 0) {
            // Removed before the loop so that later layout passes don't refit again. While either
            // dimension is 0, the listener stays registered.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            video.binding.stickerContainer.children.forEach {
                val sticker = it as StickerView
                // Bounds are updated before fitToWidth, and both use the slideshow's size, not the
                // observed view's size.
                sticker.updateBounds(
                    video.binding.slideshow.width,
                    video.binding.slideshow.height
                )
                sticker.fitToWidth(
                    video.binding.slideshow.width,
                    video.binding.slideshow.height
                )
            }
        }
    }
}
