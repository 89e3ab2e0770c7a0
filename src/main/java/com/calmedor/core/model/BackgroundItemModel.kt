/*
 * Background choice for a clip, stored as a colour string and a blur value. The exact string
 * "#000000" marks a blur background, and any other string marks a colour background. The object is
 * parcelled as the string followed by the float.
 */
package com.calmedor.core.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

public data class BackgroundItemModel(
    public var color: String = "#000000",
    public var valueBlur: Float = 0f
) : Parcelable {

    public class Creator : Parcelable.Creator<BackgroundItemModel> {
        /**
         * Reads the string and then the float, the same order writeToParcel uses.
         */
        override fun createFromParcel(source: Parcel): BackgroundItemModel =
            BackgroundItemModel(source.readString()!!, source.readFloat())

        override fun newArray(size: Int): Array<BackgroundItemModel?> = arrayOfNulls<BackgroundItemModel>(size)
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + valueBlur.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the string is not a colour format it
     * accepts.
     */
    public val colorInt: Int
        get() = Color.parseColor(color)

    /**
     * This is an exact, case-sensitive match, so "#FF000000" counts as a colour item even though
     * it is the same black.
     */
    public val isItemBlur: Boolean
        get() = color == "#000000"

    public val isItemColor: Boolean
        get() = !isItemBlur

    override fun toString(): String {
        return "BackgroundItem{" +
                "color='" + color + '\'' +
                ", valueBlur=" + valueBlur +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundItemModel) return false
        if (color != other.color) return false
        // Comparing with compareTo makes NaN equal to NaN and 0f unequal to -0f, which agrees with
        // Float.hashCode.
        if (valueBlur.compareTo(other.valueBlur) != 0) return false
        return true
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeFloat(valueBlur)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BackgroundItemModel> = Creator()

        /**
         * Applies the same blur test to a raw colour string, with no instance needed.
         */
        public fun isItemBlur(color: String): Boolean = color == "#000000"
    }
}
