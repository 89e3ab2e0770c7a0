/*
 * Carries two optional shape colour strings between components through a Parcel, written and read
 * in the same order.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable

data class ItemLabelParameter(
    var shapeFromColor: String? = null,
    var shapeToColor: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so an unset colour comes back as null from readString rather
        // than failing.
        dest.writeString(shapeFromColor)
        dest.writeString(shapeToColor)
    }

    companion object CREATOR : Parcelable.Creator<ItemLabelParameter> {
        override fun createFromParcel(parcel: Parcel): ItemLabelParameter {
            return ItemLabelParameter(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemLabelParameter?> {
            return arrayOfNulls(size)
        }
    }
}
