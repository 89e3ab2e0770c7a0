/*
 * Describes one selectable sticker, which may come from a local file or a remote URL, and moves it
 * between Android components as a Parcelable.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable
import app.network.check.FileUtils

data class StickerItemModelData(
    var localPath: String = "",
    var imageUrl: String = "",
    var imageThumbnailUrl: String = "",
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Prefers the local file when it exists and falls back to imageUrl. The result is trimmed.
     */
    val path: String get() = (if (FileUtils.fileExists(localPath)) localPath else imageUrl).trim()

    /**
     * True whenever a local path is set, even if that file no longer exists.
     */
    fun isFromExternal() = localPath.isNotEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localPath)
        parcel.writeString(imageUrl)
        parcel.writeString(imageThumbnailUrl)
        // The Boolean is stored as an int, and any non-zero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerItemModelData> {
            override fun createFromParcel(parcel: Parcel): StickerItemModelData {
                return StickerItemModelData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StickerItemModelData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
