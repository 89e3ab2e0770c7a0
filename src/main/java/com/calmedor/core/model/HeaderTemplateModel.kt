/*
 * Makes a template header, made of a name and a TemplateType, Parcelable so it can travel in a
 * Parcel. It writes the name and then the enum constant's name as two strings, and reads them back
 * in the same order.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable
import com.calmedor.core.model.TemplateType

data class HeaderTemplateModel(
    var nameTemplate: String,
    var templateType: TemplateType
) : Parcelable {

    /**
     * The enum is stored by its name, so renaming a TemplateType constant breaks reading parcels
     * written under the old name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameTemplate)
        parcel.writeString(templateType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderTemplateModel> {
        /**
         * Reads in write order; valueOf throws IllegalArgumentException for an unknown constant
         * name, and !! throws if either string is null.
         */
        override fun createFromParcel(parcel: Parcel): HeaderTemplateModel {
            return HeaderTemplateModel(
                parcel.readString()!!,
                TemplateType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HeaderTemplateModel?> {
            return arrayOfNulls(size)
        }
    }
}
