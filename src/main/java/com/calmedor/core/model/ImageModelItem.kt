/*
 * Describes one picked image or video item, made Parcelable and Cloneable so it can be passed
 * between components or duplicated. writeToParcel and createFromParcel must list the fields in
 * exactly the same order, since a Parcel is read back by position. originalPath lives outside the
 * constructor, so it is left out of the parcel, equals, hashCode and toString.
 */
package com.calmedor.core.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageModelItem(
    var path: String = "",
    var mediaId: Long? = null,
    var uri: Uri? = null,
    var bucketId: String = "",
    val startTime: Long = -1,
    val endTime: Long = -1,
    var isSelected: Boolean = false,
    var countSelected: Int = 0,
    var duration: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var isVideo: Boolean = false
) : Parcelable , Cloneable {

    /**
     * Declared in the body, so copy() resets it to the new path while clone() keeps its current
     * value; after createFromParcel it equals the path that was read.
     */
    var originalPath: String = path

    /**
     * Object.clone makes a field-by-field copy, so the clone shares the same Uri reference.
     */
    public override fun clone(): ImageModelItem {
        return try {
            super.clone() as ImageModelItem
        } catch (e: CloneNotSupportedException) {
            throw RuntimeException(e) // Should not happen
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        // Presence flag before the optional media id
        val mediaId = this.mediaId
        // For example, null writes only 0, while 42 writes 1 and then 42; createFromParcel reads
        // the flag first to tell which case it is.
        if (mediaId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(mediaId)
        }
        parcel.writeParcelable(uri, flags)
        parcel.writeString(bucketId)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        // Booleans are written as 1 or 0 and read back as true when the value is not zero.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(countSelected)
        parcel.writeInt(duration)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(if (isVideo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageModelItem> {
        override fun createFromParcel(parcel: Parcel): ImageModelItem {
            // Arguments follow the write order one by one; the path and bucketId strings are read
            // with !!, so a null string throws.
            return ImageModelItem(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable<Uri>(ImageModelItem::class.java.classLoader),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ImageModelItem?> {
            return arrayOfNulls(size)
        }
    }
}
