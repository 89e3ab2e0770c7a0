/*
 * Canvas settings for an edited clip. The canvas mode is 0 for crop and 1 for a background. A
 * background holds either a colour or a blur radius, never both. The settings also include an
 * aspect ratio rw:rh and a 9-float matrix whose use is switched by useMatrix. The select methods
 * change the mode and clear the other background value, and they drop the matrix when the mode
 * changes. transformMatrix rescales the stored translation when the ratio changes. The object goes
 * through a Parcel with an extra presence flag for the nullable radius.
 */
package com.calmedor.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

public data class CanvasInfoItem(
    public var canvas: Int = 1,
    public var color: String? = null,
    public var radius: Float? = 25f,
    public var rw: Int = 1,
    public var rh: Int = 1,
    public var saveMatrix: FloatArray = FloatArray(9),
    public var useMatrix: Boolean = false
) : Parcelable {

    public class Creator : Parcelable.Creator<CanvasInfoItem> {
        /**
         * Arguments are read in the order writeToParcel writes them. An int flag of 0 means radius
         * was null and no float follows. The !! cannot fail on parcels from writeToParcel, because
         * saveMatrix is never null.
         */
        override fun createFromParcel(source: Parcel): CanvasInfoItem = CanvasInfoItem(
            source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readFloat(),
            source.readInt(),
            source.readInt(),
            source.createFloatArray()!!,
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<CanvasInfoItem?> = arrayOfNulls<CanvasInfoItem>(size)
    }

    /**
     * contentHashCode hashes the array's values, so two items with equal matrices hash alike,
     * which matches contentEquals in equals.
     */
    override fun hashCode(): Int {
        var result = canvas
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (radius?.hashCode() ?: 0)
        result = 31 * result + rw
        result = 31 * result + rh
        result = 31 * result + saveMatrix.contentHashCode()
        result = 31 * result + useMatrix.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keeps the caller's array itself, not a copy. Later changes by the caller, and the in-place
     * edits in transformMatrix, affect both.
     */
    public fun editClips(array: FloatArray) {
        this.useMatrix = true
        this.saveMatrix = array
    }

    public fun selectBlurBackground(radius: Float?) {
        // Leaving crop mode makes the crop matrix meaningless, so it is turned off. If the canvas
        // is already a background, useMatrix is kept.
        if (canvas == 0) {
            this.useMatrix = false
        }
        this.canvas = 1
        this.radius = radius
        this.color = null
    }

    public fun selectColorBackground(color: String?) {
        if (canvas == 0) {
            this.useMatrix = false
        }
        this.canvas = 1
        this.color = color
        this.radius = null
    }

    public fun selectCropBackground() {
        // This mirrors the background selectors: the matrix is dropped only when switching from
        // mode 1. A canvas value other than 0 or 1 keeps useMatrix.
        if (this.canvas == 1) {
            this.useMatrix = false
        }
        this.canvas = 0
        this.color = null
        this.radius = null
    }

    override fun toString(): String {
        return "CanvasInfoItem(canvas=$canvas," +
                " color=$color," +
                " radius=$radius," +
                " rw=$rw," +
                " rh=$rh," +
                " saveMatrix=${saveMatrix.contentToString()}," +
                " useMatrix=$useMatrix)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CanvasInfoItem
        if (canvas != other.canvas) return false
        if (color != other.color) return false
        if (radius != other.radius) return false
        if (rw != other.rw) return false
        if (rh != other.rh) return false
        if (!saveMatrix.contentEquals(other.saveMatrix)) return false
        if (useMatrix != other.useMatrix) return false
        return true
    }

    // Rescales the stored translation from the old canvas size to the new one, both fitted to the screen width
    public fun transformMatrix(context: Context, rw: Int, rh: Int) {
        val metrics = context.resources.displayMetrics
        val w = metrics.widthPixels.toFloat()

        // Fits the old ratio into a w by w square, so scale = w / max(rw, rh). For example, with w
        // = 1080 and a 16:9 ratio, the scale is 67.5, giving 1080 by 607.
        val scale = minOf(w / this.rw, w / this.rh)
        val currentW = (scale * this.rw.toFloat()).toInt()
        val currentH = (scale * this.rh.toFloat()).toInt()

        // Same fit for the new ratio. For 1:1 with w = 1080 this gives 1080 by 1080.
        val scale2 = minOf(w / rw, w / rh)
        val renderingW = (scale2 * rw.toFloat()).toInt()
        val renderingH = (scale2 * rh.toFloat()).toInt()

        if (this.useMatrix) {
            // Despite their names, scaleX and scaleY hold rescaled translations. In the example
            // above, Y grows by 1080/607 and X is unchanged.
            val scaleX = this.saveMatrix[2] * renderingW / currentW
            val scaleY = this.saveMatrix[5] * renderingH / currentH

            this.saveMatrix[2] = scaleX
            this.saveMatrix[5] = scaleY
        }

        // The ratio fields are overwritten only at the end, because the old values are needed
        // above to compute currentW and currentH.
        this.rw = rw
        this.rh = rh
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(canvas)
        out.writeString(color)
        // The local copy lets the nullable property be smart-cast to Float inside the else branch.
        val radius = this.radius
        if (radius == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(radius)
        }
        out.writeInt(rw)
        out.writeInt(rh)
        out.writeFloatArray(saveMatrix)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0 and read back as !=
        // 0.
        out.writeInt(if (useMatrix) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CanvasInfoItem> = Creator()
    }
}
