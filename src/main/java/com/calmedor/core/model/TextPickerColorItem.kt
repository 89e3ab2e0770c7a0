/*
 * A parcelable pair of strings named from and to. Either one may be null.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable

data class TextPickerColorItem(
    val from: String? = null,
    val to: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextPickerColorItem> {
            override fun createFromParcel(parcel: Parcel): TextPickerColorItem {
                // readString may return null here, which matches the nullable fields and their
                // null defaults.
                return TextPickerColorItem(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<TextPickerColorItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
