/*
 * Album model that holds a bucket id, a name and a list of ImageModelItem, and can be passed
 * through a Parcel. writeToParcel writes the id, the name, the item count and then each item.
 * Creator reads them back in exactly that order and rebuilds each item with
 * ImageModelItem.CREATOR. equals, hashCode and toString all cover the same three fields.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable

public data class AlbumItem(
    public var bucketId: String = "",
    public var name: String = "",
    public var listImage: ArrayList<ImageModelItem> = ArrayList()
) : Parcelable {

    /**
     * Must read fields in the same order writeToParcel writes them, or every later value is
     * misread.
     */
    public class Creator : Parcelable.Creator<AlbumItem> {
        override fun createFromParcel(source: Parcel): AlbumItem {
            val bucketId: String? = source.readString()
            val name = source.readString()
            // This count is written just before the items, so the loop knows how many to read
            // back. The list is presized to it.
            val size = source.readInt()
            val listImage = ArrayList<ImageModelItem>(size)
            repeat(size) {
                listImage.add(ImageModelItem.CREATOR.createFromParcel(source))
            }
            // The !! calls throw if the parcel held a null string. Parcels made by writeToParcel
            // never do, because both properties are non-null.
            return AlbumItem(bucketId!!, name!!, listImage)
        }

        override fun newArray(size: Int): Array<AlbumItem?> = arrayOfNulls<AlbumItem>(size)
    }

    override fun hashCode(): Int {
        var result = bucketId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + listImage.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AlbumItem(bucketId=").append(bucketId).append(", name=").append(name)
            .append(", listImage=").append(listImage).append(')')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlbumItem) return false
        if (bucketId != other.bucketId) return false
        if (name != other.name) return false
        if (listImage != other.listImage) return false
        return true
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bucketId)
        out.writeString(name)
        // Items are written without any type marker, so the reader must rebuild them with
        // ImageModelItem.CREATOR.
        out.writeInt(listImage.size)
        for (item in listImage) {
            item.writeToParcel(out, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AlbumItem> = Creator()
    }
}
