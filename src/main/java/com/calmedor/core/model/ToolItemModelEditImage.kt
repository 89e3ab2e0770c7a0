/*
 * Carries a tool's display name and its ImageEditType across Android Parcels, writing both as
 * strings in a fixed order that the Creator reads back in that same order.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable
import edittool.ImageEditType

data class ToolItemModelEditImage(
    var name: String,
    val type: ImageEditType
):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // The enum travels as its constant name, so valueOf on the read side throws if that name
        // is not a constant.
        out.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ToolItemModelEditImage> {
        override fun createFromParcel(parcel: Parcel): ToolItemModelEditImage {
            return ToolItemModelEditImage(
                parcel.readString()!!,
                ImageEditType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<ToolItemModelEditImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToolItemModelEditImage> = Creator()
    }
}
