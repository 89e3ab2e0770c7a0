/*
 * Bundles an int canvas value, an optional color string and radius, a render size and a nine-value
 * matrix with a flag to use it, and passes them on as a Parcelable. Equality and hashing compare
 * the matrix by content, so separate copies with the same values match.
 */
package com.calmedor.videomaker.model

import android.os.Parcel
import android.os.Parcelable

class CanvasInfo constructor (
    var canvas: Int = 0,
    var color: String? = null,
    var radius: Float? = null,
    var renderWidth: Int = 1,
    var renderHeight: Int = 1,
    var saveMatrix: FloatArray = FloatArray(9),
    var useMatrix: Boolean = false
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CanvasInfo
        if (canvas != other.canvas) return false
        if (radius != other.radius) return false
        if (renderWidth != other.renderWidth) return false
        if (renderHeight != other.renderHeight) return false
        if (!saveMatrix.contentEquals(other.saveMatrix)) return false
        if (useMatrix != other.useMatrix) return false
        return if (color != other.color) false else true
    }

    override fun hashCode(): Int {
        var result = canvas
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (radius?.hashCode() ?: 0)
        result = 31 * result + renderWidth
        result = 31 * result + renderHeight
        // Uses contentHashCode to stay consistent with the contentEquals check in equals.
        result = 31 * result + saveMatrix.contentHashCode()
        result = 31 * result + useMatrix.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(canvas)
        parcel.writeString(color)
        // writeValue keeps a null radius distinct from a number, matching readValue on the reading
        // side.
        parcel.writeValue(radius)
        parcel.writeInt(renderWidth)
        parcel.writeInt(renderHeight)
        parcel.writeFloatArray(saveMatrix)
        // The flag travels as a byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (useMatrix) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CanvasInfo(canvas=$canvas, color=$color, radius=$radius, rw=$renderWidth," +
                " rh=$renderHeight, saveMatrix=${saveMatrix.contentToString()}, useMatrix=$useMatrix)"
    }

    companion object CREATOR : Parcelable.Creator<CanvasInfo> {
        override fun createFromParcel(parcel: Parcel): CanvasInfo {
            // Fields must be read in exactly the order writeToParcel writes them, so any change to
            // one side needs the same change to the other.
            return CanvasInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readValue(Float::class.java.classLoader) as? Float,
                parcel.readInt(),
                parcel.readInt(),
                parcel.createFloatArray() ?: FloatArray(9),
                parcel.readByte() != 0.toByte()
            )
        }

        override fun newArray(size: Int): Array<CanvasInfo?> {
            return arrayOfNulls(size)
        }
    }
}
