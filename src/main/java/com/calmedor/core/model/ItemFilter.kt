/*
 * Holds one filter slot's index, selection flag and download state, and sends them through a
 * Parcel with the boolean as 1 or 0 and the enum by its name.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable
import com.calmedor.core.model.DownloadState

data class ItemFilter(
    var index: Int = 0,
    var isSelected: Boolean = false,
    var stateDownload: DownloadState = DownloadState.NOT_DOWNLOAD
) : Parcelable {

    override fun toString(): String {
        return "BackgroundItem{index='$index', isSelected=$isSelected}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(if (isSelected) 1 else 0)
        // Writing the constant's name lets createFromParcel restore it with valueOf, which throws
        // if the name is not a DownloadState constant.
        dest.writeString(stateDownload.name)
    }

    companion object CREATOR : Parcelable.Creator<ItemFilter> {
        override fun createFromParcel(parcel: Parcel): ItemFilter {
            return ItemFilter(
                parcel.readInt(),
                parcel.readInt() != 0,
                DownloadState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ItemFilter?> {
            return arrayOfNulls(size)
        }
    }
}
