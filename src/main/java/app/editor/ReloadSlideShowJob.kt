/*
 * On the IO dispatcher, each non-null slide whose canvas width and height differ has its info
 * reset and its bitmap released, and is then reloaded through the view model. Slides with equal
 * width and height are left untouched.
 */
package app.editor

import android.content.Context
import com.calmedor.videomaker.viewmodel.VMPickPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReloadSlideShowJob(
    private val photo: VMPickPhoto,
    private val context: Context
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            photo.firstSlide?.let {
                if (it.canvasInfo.rw != it.canvasInfo.rh) {
                    // Reset and recycle run before the refresh, so the reload starts from cleared
                    // state.
                    it.resetInfo()
                    it.recyclerBitmap()
                    photo.refreshFirstSlide(context)
                }
            }
            photo.secondSlide?.let {
                if (it.canvasInfo.rw != it.canvasInfo.rh) {
                    it.resetInfo()
                    it.recyclerBitmap()
                    photo.refreshSecondSlide(context)
                }
            }
        }
    }
}
