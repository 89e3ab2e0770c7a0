/*
 * Decodes the image at a URI into a bitmap, saves it as a PNG under a Stickers/custom folder, and
 * appends it to the view model's sticker list, dropping entries that repeat a local path. The
 * non-empty paths are persisted through configApp before the new list is posted. The work runs on
 * the IO dispatcher, between raising and clearing the loading flag.
 */
package app.editor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.calmedor.core.model.StickerItemModelData
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.StringUtils
import java.io.File
import java.io.FileOutputStream

class AddCustomStickerJob(
    private val edit: VMVideoEdit,
    private val context: Context,
    private val uri: Uri
) {
    suspend fun run() {
        edit.isLoading.value = true
        withContext(Dispatchers.IO) {
            // submit().get() blocks until Glide finishes decoding, which is why it sits inside the
            // IO context.
            val localBitmap: Bitmap = Glide.with(context).asBitmap().load(uri).submit().get()
            val pngPath = saveStickerPng(localBitmap)

            val list = (edit.stickerList.value ?: emptyList()).toMutableList().apply {
                add(StickerItemModelData(pngPath))
            }

            // distinctBy keeps the first entry for each path, so re-adding an existing file leaves
            // the list unchanged.
            val newList = list.distinctBy { it.localPath }

            // A failed save yields an empty path, and this filter keeps it out of the stored
            // paths.
            edit.configApp.saveCustomStickerPaths(newList.map { it.localPath }.filter { it.isNotEmpty() })
            edit.stickerList.postValue(newList)
            edit.isLoading.value = false
        }
    }

    // Writes the bitmap as PNG into the custom stickers folder; returns "" on failure
    private fun saveStickerPng(bitmap: Bitmap): String {
        var pngPath = ""
        val folderName = "Stickers"
        val rootDir = File(StringUtils.buildPath(context, null, StringBuilder(), "/$folderName")).also {
            if (!it.exists()) it.mkdirs()
        }
        val customFolder = File(rootDir.absolutePath, "custom")

        try {
            if (!customFolder.exists()) customFolder.mkdirs()
            // The file is named by the current time in milliseconds, e.g. 1700000000000.png.
            val pngFile = File(customFolder, "${System.currentTimeMillis()}.png").also {
                if (it.exists()) it.delete()
            }
            FileOutputStream(pngFile).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 95, stream)
                stream.flush()
            }
            pngPath = pngFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The bitmap is recycled on both success and failure, so it must not be used after
            // this call.
            bitmap.recycle()
        }

        return pngPath
    }
}
