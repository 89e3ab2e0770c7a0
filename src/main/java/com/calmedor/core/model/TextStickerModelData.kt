/*
 * Holds the editable styling state of one text sticker and moves it across Android component
 * boundaries as a Parcelable. Colors are kept as strings, alignment as the ordinal of
 * Layout.Alignment, and an optional ItemTextTemplateInfor travels inside the same parcel.
 * writeToParcel and Creator.createFromParcel must visit the fields in the same order, because the
 * parcel carries no field names. resetText and setStyleText mutate an instance in place, while
 * cloneTextStickerData builds a new one.
 */
package com.calmedor.core.model

import android.os.Parcel
import android.os.Parcelable
import android.text.Layout

/**
 * Every property except id and text has a default, so a sticker can be built from just those two;
 * lines starts as an empty list, not null.
 */
data class TextStickerModelData(
    val id: Int,
    var text: String,
    var textSize: Float = 80f,
    var textColor: String = "#FFFFFF",
    var font: String = "UVNBinhDuong.ttf",
    var borderColor: String? = null,
    var labelColor: String? = null,
    var strokeWidth: Float = 0F,
    var textOpacity: Float = 1f,
    var borderOpacity: Float = 1f,
    var extractSize: Float = 50F,
    var labelOpacity: Float = 1f,
    var shadowDx: Float = 0f,
    var shadowDy: Float = 0f,
    var shadowColor: String = "#00000000",
    var shadowWidth: Float = 0F,
    var textStyle: Int = 0,
    var isStrike: Boolean = false,
    var isUnderline: Boolean = false,
    var isBold: Boolean = false,
    var isItalic: Boolean = false,
    var spacing: Float = 0F,
    var lineHeight: Float = 0f,
    var ordinal: Int = Layout.Alignment.ALIGN_NORMAL.ordinal,
    var lines: ArrayList<String>? = ArrayList<String>(),
    var textTemplateInfo: ItemTextTemplateInfor? = null
) : Parcelable {

    /**
     * Restores only the listed fields to their constructor defaults; text, lines,
     * textTemplateInfo, spacing, lineHeight, isStrike, textStyle and the border, label and
     * shadow-width values are kept. Setting ordinal to 0 matches the ALIGN_NORMAL default, since
     * that is the first Layout.Alignment constant.
     */
    fun resetText() {
        shadowDx = 0f
        shadowDy = 0f
        shadowColor = "#00000000"
        strokeWidth = 0F
        textColor = "#FFFFFF"
        borderColor = null
        labelColor = null
        isBold = false
        isUnderline = false
        isItalic = false
        ordinal = 0
        font = "UVNBinhDuong.ttf"
        textSize = 80f
        textOpacity = 1f
    }

    /**
     * Maps state 0 to bold, 1 to italic and 2 to underline, for example (1, true) turns on italic;
     * any other state changes nothing, and isStrike cannot be set here.
     */
    fun setStyleText(state: Int, isSelect: Boolean) {
        when (state) {
            0 -> isBold = isSelect
            1 -> isItalic = isSelect
            2 -> isUnderline = isSelect
        }
    }

    /**
     * Booleans are written as ints, 1 for true and 0 for false, because createFromParcel reads
     * them back with readInt() != 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(text)
        writeFloat(textSize)
        writeString(textColor)
        writeString(font)
        writeString(borderColor)
        writeString(labelColor)
        writeFloat(strokeWidth)
        writeFloat(textOpacity)
        writeFloat(borderOpacity)
        writeFloat(extractSize)
        writeFloat(labelOpacity)
        writeFloat(shadowDx)
        writeFloat(shadowDy)
        writeString(shadowColor)
        writeFloat(shadowWidth)
        writeInt(textStyle)
        writeInt(if (isStrike) 1 else 0)
        writeInt(if (isUnderline) 1 else 0)
        writeInt(if (isBold) 1 else 0)
        writeInt(if (isItalic) 1 else 0)
        writeFloat(spacing)
        writeFloat(lineHeight)
        writeInt(ordinal)
        writeStringList(lines)
        // A leading 0 or 1 marks whether template data follows, letting the reader choose between
        // null and ItemTextTemplateInfor.CREATOR without running past the end.
        val templateInfo = textTemplateInfo
        if (templateInfo == null) {
            writeInt(0)
            Unit
        } else {
            writeInt(1)
            templateInfo.writeToParcel(dest, flags)
            Unit
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextStickerModelData> = Creator()
    }

    class Creator : Parcelable.Creator<TextStickerModelData> {
        /**
         * Reads in exactly the write order. The !! calls on text, textColor, font and shadowColor
         * hold for parcels made by writeToParcel, since those properties are non-null.
         */
        override fun createFromParcel(source: Parcel): TextStickerModelData =
            TextStickerModelData(
                source.readInt(),
                source.readString()!!,
                source.readFloat(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readFloat(),
                source.readFloat(),
                source.readFloat(),
                source.readFloat(),
                source.readFloat(),
                source.readFloat(),
                source.readFloat(),
                source.readString()!!,
                source.readFloat(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readFloat(),
                source.readFloat(),
                source.readInt(),
                source.createStringArrayList(),
                if (source.readInt() == 0) null else ItemTextTemplateInfor.CREATOR.createFromParcel(
                    source
                )
            )

        override fun newArray(size: Int): Array<TextStickerModelData?> =
            arrayOfNulls(size)
    }

    /**
     * Copies every field into a new instance, but lines and textTemplateInfo keep the same object
     * references, so changing the list through either copy is seen by both.
     */
    fun cloneTextStickerData(): TextStickerModelData {
        return TextStickerModelData(
            id = id,
            text = text,
            textSize = textSize,
            textColor = textColor,
            font = font,
            borderColor = borderColor,
            labelColor = labelColor,
            strokeWidth = strokeWidth,
            textOpacity = textOpacity,
            borderOpacity = borderOpacity,
            extractSize = extractSize,
            labelOpacity = labelOpacity,
            shadowDx = shadowDx,
            shadowDy = shadowDy,
            shadowColor = shadowColor,
            shadowWidth = shadowWidth,
            textStyle = textStyle,
            isStrike = isStrike,
            isUnderline = isUnderline,
            isBold = isBold,
            isItalic = isItalic,
            spacing = spacing,
            lineHeight = lineHeight,
            ordinal = ordinal,
            lines = lines,
            textTemplateInfo = textTemplateInfo
        )
    }
}
