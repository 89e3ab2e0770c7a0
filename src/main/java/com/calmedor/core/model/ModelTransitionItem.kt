/*
 * Describes one transition option by name, id, group, resource, selection flag and type. It is
 * passed between components as a Parcelable, and CREATOR reads the fields back in the order
 * writeToParcel writes them.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable

data class ModelTransitionItem(
        var name: String = "",
        var id: Int = 0,
        var group: String = "",
        var resource: String = "",
        var isSelected: Boolean = false,
        var type: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ModelTransitionItem> {
        override fun createFromParcel(parcel: Parcel): ModelTransitionItem {
            // The three strings are forced non-null with !!, which holds because writeToParcel
            // only writes the non-null String properties.
            return ModelTransitionItem(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ModelTransitionItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only name and id are printed, so items that differ in group, resource, selection or type
     * print identically.
     */
    override fun toString(): String {
        return "Transition{" + "mName='" + name + '\'' + ", mId=" + id + '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(id)
        dest.writeString(group)
        dest.writeString(resource)
        // A boolean travels as an int, 1 for true, and any nonzero value is read back as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelTransitionItem) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (group != other.group) return false
        if (resource != other.resource) return false
        if (isSelected != other.isSelected) return false
        if (type != other.type) return false

        return true
    }

    /**
     * This combines all six fields that equals compares, so equal items always produce the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id
        result = 31 * result + group.hashCode()
        result = 31 * result + resource.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + type.hashCode()
        return result
    }
}
