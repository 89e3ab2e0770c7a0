/*
 * Holds a sticker category's id, name, thumbnail URL, local path and download flag, and moves them
 * through a Parcel. The creator must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryStickerModelData(
    var id: Int = 0,
    var name: String = "",
    var logoUrlThumbnail: String = "",
    var localPath: String = "",
    val isDownload: Boolean = false
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(logoUrlThumbnail)
        parcel.writeString(localPath)
        // The Boolean travels as an Int: 1 for true and 0 for false. createFromParcel treats any
        // nonzero value as true.
        parcel.writeInt(if (isDownload) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryStickerModelData> {
        override fun createFromParcel(parcel: Parcel): CategoryStickerModelData {
            // The reads mirror the writes as int, three strings, then int; a null string read here
            // would throw at the !! check.
            return CategoryStickerModelData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CategoryStickerModelData?> {
            return arrayOfNulls(size)
        }
    }
}
