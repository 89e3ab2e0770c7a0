/*
 * Holds a font's path, name and an OTF flag, and moves them through a Parcel in the order path,
 * name, flag.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable

data class FontItem(var path: String, var name: String, var isOtf: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        // The flag is written as 1 or 0; createFromParcel maps any nonzero Int back to true.
        parcel.writeInt(if (isOtf) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FontItem> {
        override fun createFromParcel(parcel: Parcel): FontItem {
            return FontItem(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FontItem?> {
            return arrayOfNulls(size)
        }
    }
}
