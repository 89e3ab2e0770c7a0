/*
 * Describes one sticker shown between startTime and endTime. The sticker is either an image loaded
 * from path or text rendered from textInfo, and its placement is kept as a nine-value matrix in
 * saveMatrix. Both getStickerBitmap overloads draw the source through that matrix onto a
 * transparent canvas, and the second overload also rescales for a new output size. changeMatrix
 * rewrites saveMatrix in place, so the change carries into later renders, getMatrix and parcels.
 * Parcel reading mirrors writeToParcel field for field.
 */
package com.calmedor.core.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

import app.sticker2.StickerBitmapRenderer

import com.bumptech.glide.Glide

data class ModelDataStickerInfo(
        val id: Int,
        val path: String,
        var startTime: Int,
        var endTime: Int,
        var saveMatrix: FloatArray = FloatArray(9),
        var isSticker: Boolean = true,
        var textInfo: TextStickerModelData? = null,
        var width: Int = 0,
        var height: Int = 0,
        var topX: Float = 0f,
        var topY: Float = 0f
) : Parcelable {
        /**
         * It is declared outside the constructor, so it is left out of the parcel, equals and
         * hashCode, and it starts null on every instance created from a parcel.
         */
        var textBitmap: Bitmap? = null

        companion object CREATOR : Parcelable.Creator<ModelDataStickerInfo> {
            override fun createFromParcel(parcel: Parcel): ModelDataStickerInfo {
                // Values are read in the exact order writeToParcel writes them. A boolean arrives
                // as an int, and the textInfo flag decides whether the nested TextStickerModelData
                // fields follow.
                return ModelDataStickerInfo(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.createFloatArray()!!,
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) {
                                TextStickerModelData.CREATOR.createFromParcel(parcel)
                        } else {
                                null
                        },
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readFloat(),
                        parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<ModelDataStickerInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * For image stickers this blocks the calling thread while Glide loads the image. A null
         * source makes the method return null. saveMatrix is applied unchanged, so it must already
         * be in the coordinates of the width by height output.
         */
        fun getStickerBitmap(context: Context, width: Int, height: Int, alpha: Float = 1f): Bitmap? {
                val bitmap =
                        if (isSticker) {
                                Glide.with(context).asBitmap().load(path).submit().get()
                        } else {
                                // This is also true when textInfo itself is null; createTextBitmap
                                // then receives null.
                                if (textInfo?.textTemplateInfo == null) {
                                        StickerBitmapRenderer.createTextBitmap(context, textInfo)
                                } else {
                                        StickerBitmapRenderer.createStickerBitmap(
                                                context,
                                                textInfo
                                        )
                                }
                        }
                        ?: return null

                val matrix = Matrix()
                // setValues reads nine entries as a 3x3 matrix in row order.
                matrix.setValues(saveMatrix)

                val sticker = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                sticker.eraseColor(Color.TRANSPARENT)

                val canvas = Canvas(sticker)

                // alpha is mapped to the 0 to 255 range by truncation, so 0.5 gives 127.
                val paint = Paint().apply { setAlpha((alpha * 255).toInt()) }
                canvas.drawBitmap(bitmap, matrix, paint)
                return sticker
        }

        fun getStickerBitmap(
                context: Context,
                originWidth: Int,
                originHeight: Int,
                width: Int,
                height: Int,
                alpha: Float = 1f
        ):Bitmap? {
                // Nothing needs rescaling here, so the plain overload draws without anti-aliasing.
                if(originWidth == width && originHeight == height){
                        return getStickerBitmap(context, width, height, alpha)
                }
                val bitmap =
                        if (isSticker) {
                                Glide.with(context).asBitmap().load(path).submit().get()
                        } else {
                                if (textInfo?.textTemplateInfo == null) {
                                        StickerBitmapRenderer.createTextBitmap(context, textInfo)
                                } else {
                                        StickerBitmapRenderer.createStickerBitmap(
                                                context,
                                                textInfo
                                        )
                                }
                        }
                        ?: return null

                val matrix = Matrix()
                matrix.setValues(saveMatrix)
                // The width ratio is used for both axes; for example, an origin width of 1080 and
                // a width of 540 give 0.5. postScale applies it after the saved transform, around
                // (0,0).
                val ratio = (width.toFloat()) / (originWidth.toFloat())
                matrix.postScale(ratio, ratio)
                val sticker = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                sticker.eraseColor(Color.TRANSPARENT)

                val canvas = Canvas(sticker)

                val paint = Paint().apply { setAlpha((alpha * 255).toInt()) }
                val notPaint = Paint(paint).apply { isAntiAlias = true }
                canvas.drawBitmap(bitmap, matrix, notPaint)
                return sticker
        }


        // Fits the 1080x1080 square into a rect with the given aspect ratio, after the saved transform
        fun changeMatrix(width: Int, height: Int) {
                // For width 1920 and height 1080, the target becomes 1080 by 607.5. CENTER then
                // scales by 0.5625 and shifts x by 236.25. Equal sides leave the identity.
                var newHeight = 1080f
                var newWidth = 1080f
                if (width > height) {
                        newHeight = newHeight * height / width
                } else {
                        newWidth = newWidth * width / height
                }
                val origin = RectF(0.0f, 0.0f, 1080f, 1080f)
                val mapping = RectF(0f, 0f, newWidth, newHeight)
                val matrix = Matrix()
                matrix.setValues(saveMatrix)
                matrix.postConcat(Matrix().apply { setRectToRect(origin, mapping, Matrix.ScaleToFit.CENTER) })
                // The result is written back into the same array, so repeated calls compound.
                matrix.getValues(saveMatrix)
        }

        /**
         * Each call returns a fresh Matrix, and editing it leaves saveMatrix unchanged.
         */
        fun getMatrix(): Matrix {
                val matrix = Matrix()
                matrix.setValues(saveMatrix)
                return matrix
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * This order is the format createFromParcel depends on, so any added or moved field must
         * change in both places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(id)
                dest.writeString(path)
                dest.writeInt(startTime)
                dest.writeInt(endTime)
                dest.writeFloatArray(saveMatrix)
                dest.writeInt(if (isSticker) 1 else 0)
                if (textInfo == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        textInfo?.writeToParcel(dest, flags)
                }
                dest.writeInt(width)
                dest.writeInt(height)
                dest.writeFloat(topX)
                dest.writeFloat(topY)
        }

        /**
         * The arrays are compared by content, which the generated data class equals would not do.
         * topX, topY and textBitmap are ignored.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as ModelDataStickerInfo

                if (id != other.id) return false
                if (path != other.path) return false
                if (startTime != other.startTime) return false
                if (endTime != other.endTime) return false
                if (isSticker != other.isSticker) return false
                if (textInfo != other.textInfo) return false
                if (width != other.width) return false
                if (height != other.height) return false
                if (!saveMatrix.contentEquals(other.saveMatrix)) return false

                return true
        }

        /**
         * Only id and saveMatrix are hashed, and equals checks both, so equal objects hash alike.
         * changeMatrix therefore changes the hash.
         */
        override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + saveMatrix.contentHashCode()
                return result
        }
}
