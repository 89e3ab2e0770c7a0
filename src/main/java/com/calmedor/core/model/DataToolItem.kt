/*
 * Pairs a display name with a ToolType and sends both through a Parcel, storing the enum by its
 * constant name.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable
import com.calmedor.core.model.ToolType

data class DataToolItem(
    var name: String,
    val type: ToolType,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Writing the constant's name lets createFromParcel restore it with valueOf, which throws
        // if the name matches no ToolType constant.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<DataToolItem> {
        override fun createFromParcel(parcel: Parcel): DataToolItem {
            return DataToolItem(
                name = parcel.readString()!!,
                type = ToolType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DataToolItem?> {
            return arrayOfNulls(size)
        }
    }

}
