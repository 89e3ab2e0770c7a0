/*
 * Swaps a HEIC image for a saved bitmap file on the IO dispatcher, storing the first path in
 * originalPath, then emits the item through singleItemEvent. Other formats pass through unchanged,
 * and loading is posted true before and false after.
 */
package app.editor

import android.content.Context
import com.calmedor.core.model.ImageModelItem
import com.calmedor.videomaker.viewmodel.VMPickPhoto
import app.util.ImageSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplaceImageJob(
    private val photo: VMPickPhoto,
    private val item: ImageModelItem,
    private val context: Context
) {
    suspend fun run() {
        photo.loading.postValue(true)

        withContext(Dispatchers.IO) {
            // With ignoreCase, ".HEIC" also matches.
            if (item.path.endsWith(".heic", ignoreCase = true)) {
                item.originalPath = item.path
                val bitmap = photo.decodeOrientedBitmap(item.path)
                // A failed conversion keeps the HEIC path.
                bitmap?.let { ImageSaver.saveBitmap(context, it) }?.let { item.path = it }
            }
        }

        photo.singleItemEvent.postValue(item)
        photo.loading.postValue(false)
    }
}
