/*
 * Holds a shadow's x and y offsets, blur radius and color string, and flattens them to a Parcel
 * and back, so writeToParcel and Creator must agree on field order.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable

data class ItemShadowParameterModel(var x: Int = 0, var y: Int = 0, var radius: Int = 0, var color: String = "#000000"):
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes x, y, radius, then color; createFromParcel reads these back by position, so
     * reordering either side silently swaps values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(x)
        out.writeInt(y)
        out.writeInt(radius)
        out.writeString(color)
    }

    class Creator : Parcelable.Creator<ItemShadowParameterModel> {
        override fun createFromParcel(parcel: Parcel): ItemShadowParameterModel {
            return ItemShadowParameterModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemShadowParameterModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemShadowParameterModel> = Creator()
    }

}
