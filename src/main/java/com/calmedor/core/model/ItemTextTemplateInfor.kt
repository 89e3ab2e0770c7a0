/*
 * Carries a text template's path, thumbnail, center point, size limits, font, colors, text size
 * and stroke width, and flattens them to a Parcel and back for passing between Android components.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable

data class ItemTextTemplateInfor(var path: String, var thumb: String, var centerX: Float = 0f, var centerY: Float = 0f, var maxWidthText: Int = 0, var maxHeightText: Int = 0, var font: String, var color: String, var textSize: Int = 0, var strokeColor: String, var strokeWidth: Float = 0f):
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the only contract with createFromParcel: five strings, three ints and three
     * floats interleave, so moving one write shifts every later read instead of failing.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(thumb)
        out.writeFloat(centerX)
        out.writeFloat(centerY)
        out.writeInt(maxWidthText)
        out.writeInt(maxHeightText)
        out.writeString(font)
        out.writeString(color)
        out.writeInt(textSize)
        out.writeString(strokeColor)
        out.writeFloat(strokeWidth)
    }

    class Creator : Parcelable.Creator<ItemTextTemplateInfor> {
        override fun createFromParcel(parcel: Parcel): ItemTextTemplateInfor {
            // Arguments follow the constructor's order by position; each string uses !! because
            // these properties are non-null and were written that way.
            return ItemTextTemplateInfor(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<ItemTextTemplateInfor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemTextTemplateInfor> = Creator()
    }

}
