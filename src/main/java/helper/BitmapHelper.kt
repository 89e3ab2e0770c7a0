package helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** Decoding, fitting and blurring of the slide images (SlideDataItem.getBitmap). */
object BitmapHelper {

    /** Decodes the image at [path], subsampled so that it is not much wider than [maxWidth]; null if it can't be read. */
    @JvmStatic
    fun decodeBitmap(path: String, maxWidth: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** A new bitmap of [source] scaled, keeping its aspect, to fit inside [width] x [height]. */
    @JvmStatic
    fun scaleToFit(source: Bitmap, width: Int, height: Int): Bitmap? {
        if (width <= 0 || height <= 0) return null
        val scale = min(width.toFloat() / source.width, height.toFloat() / source.height)
        val result = Bitmap.createBitmap(max(1, (source.width * scale).roundToInt()),
            max(1, (source.height * scale).roundToInt()), Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(source, null, Rect(0, 0, result.width, result.height), Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    /**
     * A [rw]:[rh] frame whose longer side is [maxWidth], the image centred and fitted in it (or
     * placed by [saveMatrix]), the rest left transparent.
     */
    @JvmStatic
    fun createRatioBitmap(source: Bitmap, rw: Int, rh: Int, maxWidth: Int, saveMatrix: FloatArray?): Bitmap? {
        val scale = min(maxWidth.toFloat() / rw, maxWidth.toFloat() / rh)
        val width = (rw * scale).toInt()
        val height = (rh * scale).toInt()
        val scaled = scaleToFit(source, width, height) ?: return null
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        if (saveMatrix != null) {
            canvas.drawBitmap(scaled, Matrix().apply { setValues(saveMatrix) }, null)
        } else {
            canvas.drawBitmap(scaled, (width - scaled.width) / 2f, (height - scaled.height) / 2f, null)
        }
        scaled.recycle()
        source.recycle()
        return result
    }

    /** A blurred copy of [source] of the same size: shrunk by the radius and drawn back up with filtering. */
    @JvmStatic
    fun blurBitmap(context: Context, source: Bitmap, radius: Float?): Bitmap? {
        val factor = max(1f, radius ?: 25f)
        val small = Bitmap.createScaledBitmap(source, max(1, (source.width / factor).toInt()),
            max(1, (source.height / factor).toInt()), true)
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(small, null, Rect(0, 0, source.width, source.height),
            Paint(Paint.FILTER_BITMAP_FLAG))
        small.recycle()
        return result
    }
}
