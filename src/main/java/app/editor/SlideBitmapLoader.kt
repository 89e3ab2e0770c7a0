/*
 * Checks on the IO dispatcher that each slide's bitmap loads, stopping at the first slide that
 * returns null. setProcessing(false) is called only when there are more than 50 slides or a bitmap
 * comes back null, not after a full successful pass.
 */
package app.editor

import android.content.Context
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class SlideBitmapLoader(private val editor: VMVideoEdit, private val context: Context) {

    suspend fun loadBitmapForSlide() {
        withContext(Dispatchers.IO) {
            val size = editor.slideShow.mSlides.size
            // Above 50 slides, no bitmap is loaded at all and processing is switched off at once.
            if (size > 50) {
                editor.setProcessing(false)
                return@withContext
            }
            for (i in 0 until size) {
                // The loop stops quietly if the coroutine has been cancelled.
                if (!isActive) return@withContext
                // The slide list may shrink while the bitmaps are being loaded
                if (i >= editor.slideShow.mSlides.size) continue
                val m = editor.slideShow.mSlides[i]
                if (m.getBitmap(context) == null) {
                    editor.setProcessing(false)
                    break
                }
            }
        }
    }
}
