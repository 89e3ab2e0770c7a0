package app.util

import android.content.Context
import android.graphics.Bitmap
import app.network.check.StoragePaths
import java.io.File
import java.io.FileOutputStream

/** Writes bitmaps to image files. */
object ImageSaver {

    /** Saves into the edited-images folder; returns the file's path and whether it was written. */
    @JvmStatic
    fun save(bitmap: Bitmap, format: Bitmap.CompressFormat): Pair<String, Boolean> =
        write(File(StoragePaths.imageEditDir), bitmap, format)

    /** Saves a converted photo as JPEG in the app's cache; returns its path, or null when writing failed. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap): String? {
        val (path, ok) = write(File(context.cacheDir, "images"), bitmap, Bitmap.CompressFormat.JPEG)
        return if (ok) path else null
    }

    private fun write(dir: File, bitmap: Bitmap, format: Bitmap.CompressFormat): Pair<String, Boolean> {
        dir.mkdirs()
        val extension = when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }
        val file = File(dir, "IMG_" + System.currentTimeMillis() + "." + extension)
        val ok = try {
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        return Pair(file.absolutePath, ok)
    }
}
