/*
 * Carries an online music entry's name, duration, thumbnail and key name across a Parcel, writing
 * and reading the four values in the same order.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable

data class DataItemMusicOnline(
    val name: String,
    val duration: Int,
    val thumbnail: String,
    val keyName: String
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(duration)
        parcel.writeString(thumbnail)
        parcel.writeString(keyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataItemMusicOnline> {
        /**
         * Reads string, int, string, string to match writeToParcel; reordering either side would
         * shift every later field, and a null string would throw at !!.
         */
        override fun createFromParcel(parcel: Parcel): DataItemMusicOnline {
            return DataItemMusicOnline(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DataItemMusicOnline?> {
            return arrayOfNulls(size)
        }
    }
}
