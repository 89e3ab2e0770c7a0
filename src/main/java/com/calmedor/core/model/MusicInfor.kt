/*
 * Carries a track's name, duration and thumbnail across Android parcels, writing and reading the
 * three fields in one fixed order.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable

data class MusicInfor(
    val name: String,
    val duration: Int,
    val thumbnail: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(duration)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MusicInfor> {
        override fun createFromParcel(parcel: Parcel): MusicInfor {
            // Reads fields in the same order writeToParcel wrote them; each !! throws if a string
            // comes back null.
            return MusicInfor(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MusicInfor?> {
            return arrayOfNulls(size)
        }
    }
}
