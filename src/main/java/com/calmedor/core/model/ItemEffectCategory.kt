/*
 * Carries a category's id, name and total between Android components by flattening the three
 * fields into a Parcel and rebuilding them in the same order.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable

data class ItemEffectCategory(
    val id: Int,
    val name: String,
    val total: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(total)
    }

    companion object CREATOR : Parcelable.Creator<ItemEffectCategory> {
        override fun createFromParcel(parcel: Parcel): ItemEffectCategory {
            return ItemEffectCategory(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemEffectCategory?> {
            return arrayOfNulls(size)
        }
    }
}
