/*
 * Describes an effect with its download state, category and a nested list of sub-effects, and
 * writes the whole tree into a Parcel recursively. createFromParcel reads the same sequence as
 * writeToParcel and calls itself once for each child.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable
import com.calmedor.core.model.DownloadState
import java.util.ArrayList

data class EffectItemModel(
    val index: Int,
    val name: String,
    var stateDownload: DownloadState,
    var subItems: List<EffectItemModel> = emptyList(),
    val categoryId: Int = 0,
    val categoryName: String = ""
) : Parcelable {
    /**
     * Declared outside the constructor, so it is neither parcelled nor part of equals, hashCode or
     * copy; a rebuilt item always starts unselected.
     */
    var isSelected: Boolean = false
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeString(name)
        out.writeString(stateDownload.name)
        // The count comes before the children so the reader knows how many nested records to
        // consume before categoryId. An empty list writes 0 and no children.
        out.writeInt(subItems.size)
        subItems.forEach { it.writeToParcel(out, flags) }
        out.writeInt(categoryId)
        out.writeString(categoryName)
    }
    companion object CREATOR : Parcelable.Creator<EffectItemModel> {
        override fun createFromParcel(parcel: Parcel): EffectItemModel {
            val index = parcel.readInt()
            val name = parcel.readString()!!
            val stateDownload = enumValueOf<DownloadState>(parcel.readString()!!)
            val count = parcel.readInt()
            val subItem = ArrayList<EffectItemModel>(count)
            for (i in 0 until count) {
                val s = CREATOR.createFromParcel(parcel)
                subItem.add(s)
            }
            val categoryId = parcel.readInt()
            val categoryName = parcel.readString()!!
            return EffectItemModel(index, name, stateDownload, subItem, categoryId, categoryName)
        }

        override fun newArray(size: Int): Array<EffectItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
