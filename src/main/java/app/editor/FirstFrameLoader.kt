/*
 * Prepares the first preview frame after a slide change. isAddingSlide is set before the IO work,
 * then slide durations are updated for position before frame 0 is built.
 */
package app.editor

import android.content.Context
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirstFrameLoader(private val editor: VMVideoEdit, private val position: Int, private val context: Context) {

    suspend fun loadFirstFrame() {
        editor.isAddingSlide.value = true
        withContext(Dispatchers.IO) {
            editor.updateSlideDurations(position)
            editor.currentFrameData = editor.slideShow.buildFrameData(context, 0)
        }
    }
}
