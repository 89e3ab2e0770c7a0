/*
 * Holds one slide of a slideshow (an image path, a transition, a duration, canvas settings and
 * filter settings) and builds the bitmap that is shown for it. getBitmap decodes the image and
 * composes it into a frame sized from the canvas ratio, using one of three backgrounds chosen by
 * canvasInfo, then caches the result in mBitmap. The cache is reused until recyclerBitmap clears
 * it. changeImagePath relies on that by clearing the cache before it rebuilds. Only the
 * constructor values travel through the Parcel; the cached bitmap does not.
 */
package com.calmedor.core.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import com.calmedor.core.transition.obj.GSTransition
import video.filter.FilterItem as FilterType
import helper.BitmapHelper
import app.sticker2.TransitionUtils
import com.calmedor.core.model.AspectRatio as AspectRatio2
import kotlin.math.max
import kotlin.math.min

data class SlideDataItem(
    var mImagePath: String,
    var mTransition: GSTransition = TransitionUtils.getRandomGSTransition(),
    var mImageDuration: Int = 1000,
    var canvasInfo: CanvasInfoItem = CanvasInfoItem(),
    var filterName: String = FilterType.NONE.name,
    var intensity: Float = 1f,
) : Parcelable {
    /**
     * Cached composed bitmap. It is declared outside the primary constructor, so the data class
     * equals, hashCode and copy ignore it, and it is not parcelled.
     */
    var mBitmap: Bitmap? = null

    val pathImage: String get() = mImagePath

    /**
     * Returns the cached bitmap if it is still usable. Otherwise it recycles any stale one,
     * rebuilds the bitmap from mImagePath and canvasInfo, and stores the result (even null) in
     * mBitmap.
     */
    fun getBitmap(context: Context): Bitmap? {
        if (isBitmapOk()) return mBitmap
        recyclerBitmap()
        // The screen width caps decoding and sets the longer side of the output frame.
        val maxWidth = context.resources.displayMetrics.widthPixels
        // The saved matrix values are applied only when useMatrix is set. Otherwise the image is
        // centered.
        val saveMatrix = if (canvasInfo.useMatrix) {
            canvasInfo.saveMatrix
        } else {
            null
        }
        // A canvas value of 0 means no background. Any other value means a solid color if
        // canvasInfo.color is set, or else a blurred copy of the image.
        val mBmp = if (canvasInfo.canvas == 0) {
            // Image fitted to the ratio without a background
            val rw = canvasInfo.rw
            val rh = canvasInfo.rh
            val source = BitmapHelper.decodeBitmap(mImagePath, maxWidth)
            if (source != null) {
                BitmapHelper.createRatioBitmap(source, rw, rh, maxWidth, saveMatrix)
            } else {
                null
            }
        } else {
            if (canvasInfo.color != null) {
                // Image drawn over a solid color background
                val color = canvasInfo.color
                val rw = canvasInfo.rw
                val rh = canvasInfo.rh
                try {
                    val source = BitmapHelper.decodeBitmap(mImagePath, maxWidth)
                    if (source == null) {
                        null
                    } else {
                        val screenWidth = maxWidth.toFloat()
                        val ratioWidth = rw.toFloat()
                        val ratioHeight = rh.toFloat()
                        // The frame keeps the rw:rh ratio and its longer side equals the screen
                        // width. For example, width 1080 with 9:16 gives scale min(120, 67.5) =
                        // 67.5, so the frame is 607x1080.
                        val scale = min(screenWidth / ratioWidth, screenWidth / ratioHeight)
                        val newWidth = (ratioWidth * scale).toInt()
                        val newHeight = (ratioHeight * scale).toInt()
                        val scaled = BitmapHelper.scaleToFit(source, newWidth, newHeight)
                        if (scaled == null) {
                            null
                        } else {
                            val result = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(result)
                            // Color.parseColor throws IllegalArgumentException for an unparseable
                            // string. The catch below then turns that into a null bitmap.
                            canvas.drawColor(Color.parseColor(color))
                            if (saveMatrix != null) {
                                val matrix = Matrix()
                                // Matrix.setValues reads nine floats, so saveMatrix must hold at
                                // least nine values.
                                matrix.setValues(saveMatrix)
                                canvas.drawBitmap(scaled, matrix, null)
                            } else {
                                canvas.drawBitmap(
                                    scaled,
                                    (newWidth - scaled.width) / 2f,
                                    (newHeight - scaled.height) / 2f,
                                    null
                                )
                            }
                            // The intermediate bitmaps are recycled only after they are drawn into
                            // result, which is the only bitmap kept.
                            source.recycle()
                            scaled.recycle()
                            result
                        }
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                // Image drawn over a blurred, enlarged copy of itself
                val radius = canvasInfo.radius
                val rw = canvasInfo.rw
                val rh = canvasInfo.rh
                try {
                    val source = BitmapHelper.decodeBitmap(mImagePath, maxWidth)
                    if (source == null) {
                        null
                    } else {
                        val screenWidth = maxWidth.toFloat()
                        val ratioWidth = rw.toFloat()
                        val ratioHeight = rh.toFloat()
                        val scale = min(screenWidth / ratioWidth, screenWidth / ratioHeight)
                        val newWidth = (ratioWidth * scale).toInt()
                        val newHeight = (ratioHeight * scale).toInt()
                        val scaled = BitmapHelper.scaleToFit(source, newWidth, newHeight)
                        if (scaled == null) {
                            null
                        } else {
                            val targetWidth = newWidth.toFloat()
                            val targetHeight = newHeight.toFloat()
                            // If the scaled image already has the frame's aspect ratio, it fills
                            // the frame and needs no background, so it is returned as is.
                            if (targetWidth / targetHeight == scaled.width.toFloat() / scaled.height) {
                                source.recycle()
                                scaled
                            } else {
                                // Scales the source so it covers the whole frame. For example, a
                                // 1080x720 source into 607x1080 gives max(0.56, 1.5) = 1.5, so the
                                // filled image is 1620x1080.
                                val fillScale = max(targetWidth / source.width, targetHeight / source.height)
                                val filled = Bitmap.createScaledBitmap(
                                    source,
                                    (source.width * fillScale).toInt(),
                                    (source.height * fillScale).toInt(),
                                    true
                                )
                                val blurred = BitmapHelper.blurBitmap(context, filled, radius)
                                if (blurred == null) {
                                    null
                                } else {
                                    val result = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
                                    val canvas = Canvas(result)
                                    // The offsets come from blurred's own size, so the cover image
                                    // is centered and its overflow is cropped equally on both
                                    // sides.
                                    canvas.drawBitmap(
                                        blurred,
                                        (newWidth - blurred.width) / 2f,
                                        (newHeight - blurred.height) / 2f,
                                        null
                                    )
                                    if (saveMatrix != null) {
                                        val matrix = Matrix()
                                        matrix.setValues(saveMatrix)
                                        canvas.drawBitmap(scaled, matrix, null)
                                    } else {
                                        canvas.drawBitmap(
                                            scaled,
                                            (newWidth - scaled.width) / 2f,
                                            (newHeight - scaled.height) / 2f,
                                            null
                                        )
                                    }
                                    // All four intermediates are released once they are drawn.
                                    // Only result is returned and cached.
                                    blurred.recycle()
                                    scaled.recycle()
                                    source.recycle()
                                    filled.recycle()
                                    result
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        // A null result is cached too, so the next call sees isBitmapOk false and tries again.
        this.mBitmap = mBmp
        return mBmp
    }

    /**
     * The bitmap is usable only if it is non-null and not yet recycled.
     */
    fun isBitmapOk() = mBitmap != null && mBitmap?.isRecycled != true

    /**
     * Any Bitmap reference that getBitmap handed out before this call becomes unusable once it is
     * recycled here.
     */
    fun recyclerBitmap() {
        mBitmap?.recycle()
        mBitmap = null
    }

    /**
     * Restores the default settings but keeps mImagePath and the cached bitmap. The transition is
     * drawn at random again instead of being restored.
     */
    fun resetInfo() {
        mTransition = TransitionUtils.getRandomGSTransition()
        mImageDuration = 1000
        canvasInfo = CanvasInfoItem()
        filterName = FilterType.NONE.name
        intensity = 1f
    }

    /**
     * Clearing the cache first is required, because otherwise getBitmap would return the bitmap of
     * the old path.
     */
    fun changeImagePath(context: Context, newPath: String) {
        recyclerBitmap()
        mImagePath = newPath
        getBitmap(context)
    }

    /**
     * Drops the saved matrix, since it was positioned for the previous ratio. The cached bitmap is
     * untouched, so the new ratio shows only after recyclerBitmap.
     */
    fun setNewRatio(ratioType: AspectRatio2) {
        canvasInfo.rw = ratioType.width
        canvasInfo.rh = ratioType.height
        canvasInfo.useMatrix = false
    }

    /**
     * Leaves out mBitmap, matching the fields that are parcelled.
     */
    override fun toString(): String {
        return "SlideDataItem(mImagePath=$mImagePath, mTransition=$mTransition, mImageDuration=$mImageDuration, canvasInfo=$canvasInfo, filterName=$filterName, intensity=$intensity)"
    }


    /**
     * The write order must match the read order in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mImagePath)
        parcel.writeParcelable(mTransition, flags)
        parcel.writeInt(mImageDuration)
        // canvasInfo is written inline without a class name, so it is read back directly through
        // CanvasInfoItem.CREATOR.
        canvasInfo.writeToParcel(parcel, flags)
        parcel.writeString(filterName)
        parcel.writeFloat(intensity)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SlideDataItem> {
            // The !! operators throw if the parcel held null for the path, transition or filter
            // name.
            override fun createFromParcel(parcel: Parcel): SlideDataItem {
                return SlideDataItem(
                    parcel.readString()!!,
                    parcel.readParcelable<GSTransition>(SlideDataItem::class.java.classLoader)!!,
                    parcel.readInt(),
                    CanvasInfoItem.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<SlideDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
