/*
 * Waits for a view's first layout with a nonzero size, then fits each sticker in the edit screen's
 * sticker container to the slideshow's width and height.
 */
package com.calmedor.videomaker.activity

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.children
import com.calmedor.videomaker.customview.StickerView

class StickerResizeOnLayout(
    private val view: View,
    private val activity: EditVideoActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredHeight > 0 && view.measuredWidth > 0) {
            // Unregistering here makes the fit run only once, while layout passes with zero width
            // or height leave the listener waiting.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            activity.binding.stickerContainer.children.forEach { v ->
                val sticker = v as StickerView
                // Both calls take the slideshow's size, not this view's.
                sticker.updateBounds(
                    activity.binding.slideshow.width,
                    activity.binding.slideshow.height
                )
                sticker.fitToWidth(
                    activity.binding.slideshow.width,
                    activity.binding.slideshow.height
                )
            }
        }
    }
}
