/*
 * Holds the full style of one text sticker: its text and split lines, size, text, border, label
 * and shadow colors, opacities, stroke width, shadow offsets, style flags and an alignment
 * ordinal. The font and three color Integer fields can be null. The type travels through a Parcel,
 * with writeToParcel and DataCreator.createFromParcel sharing one field order. It behaves as a
 * value type: equals, hashCode and toString cover all twenty fields, a masked constructor fills in
 * defaults, and copy$default builds a changed copy that keeps the fields picked by a bit mask.
 */
package com.library.greensoft.gpufilter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;

import java.util.ArrayList;

import unnamed.StringBuilderFactory;
import unnamed.wAb;
import unnamed.zAb;

public final class TextStickerData implements Parcelable {
   /**
    * id is the only final field; changing it takes a new instance, such as copy builds.
    */
   public final int id;
   public String text;
   public float textSize;
   public int textColor;
   /**
    * Nullable; writeValue and readValue carry null through the parcel for this and the other three
    * Integer fields.
    */
   public Integer fontId;
   public Integer borderColor;
   public Integer labelColor;
   public float strokeBorder;
   public float textOpacity;
   public float borderOpacity;
   public float extractSize;
   public float labelOpacity;
   public float shadowDx;
   public float shadowDy;
   public Integer shadowColor;
   public int textStyle;
   public boolean isStrike;
   public boolean isUnderline;
   /**
    * Defaults to Layout.Alignment.ALIGN_NORMAL.ordinal() in the masked constructor; stored as a
    * plain int, so its meaning depends on the declaration order of Layout.Alignment.
    */
   public int ordinal;
   /**
    * May be null through the main constructor; hashCode counts null as 0 and writeStringList
    * accepts it.
    */
   public ArrayList<String> lines;
   /**
    * The static field Parcelable needs; Android reads it to rebuild instances from a Parcel.
    */
   public static final TextStickerData.DataCreator CREATOR = new TextStickerData.DataCreator(null);

   /**
    * The only setter; every other field is public and written directly.
    */
   public final void setTextColor(int textColor) {
      this.textColor = textColor;
   }

   public final float getStrokeBorder() {
      return this.strokeBorder;
   }

   public final float getTextOpacity() {
      return this.textOpacity;
   }

   public final float getBorderOpacity() {
      return this.borderOpacity;
   }

   public final float getLabelOpacity() {
      return this.labelOpacity;
   }

   public final float getShadowDx() {
      return this.shadowDx;
   }

   public final float getShadowDy() {
      return this.shadowDy;
   }

   public TextStickerData(int id, String text, float textSize, int textColor, Integer fontId, Integer borderColor, Integer labelColor, float strokeBorder, float textOpacity, float borderOpacity, float extractSize, float labelOpacity, float shadowDx, float shadowDy, Integer shadowColor, int textStyle, boolean isStrike, boolean isUnderline, int ordinal, ArrayList<String> lines) {
      // text is the one argument checked for null; zAb.a gets the name and throw null raises a
      // NullPointerException if that returns.
      if (text == null) {
         zAb.a("text");
         throw null;
      }
      this.id = id;
      this.text = text;
      this.textSize = textSize;
      this.textColor = textColor;
      this.fontId = fontId;
      this.borderColor = borderColor;
      this.labelColor = labelColor;
      this.strokeBorder = strokeBorder;
      this.textOpacity = textOpacity;
      this.borderOpacity = borderOpacity;
      this.extractSize = extractSize;
      this.labelOpacity = labelOpacity;
      this.shadowDx = shadowDx;
      this.shadowDy = shadowDy;
      this.shadowColor = shadowColor;
      this.textStyle = textStyle;
      this.isStrike = isStrike;
      this.isUnderline = isUnderline;
      this.ordinal = ordinal;
      this.lines = lines;
   }

   // Each set bit of mask replaces the matching parameter (from fontId on) by its default value
   public TextStickerData(int id, String text, float textSize, int textColor, Integer fontId, Integer borderColor, Integer labelColor, float strokeBorder, float textOpacity, float borderOpacity, float extractSize, float labelOpacity, float shadowDx, float shadowDy, Integer shadowColor, int textStyle, boolean isStrike, boolean isUnderline, int ordinal, ArrayList lines, int mask) {
      // Defaults for set bits are null for fontId, borderColor, labelColor and shadowColor, 5.0
      // for strokeBorder, 1.0 for the three opacities, 30.0 for extractSize, 10.0 for both shadow
      // offsets, 0 for textStyle, false for both flags, ALIGN_NORMAL's ordinal, and a new empty
      // list on each call. Bits 1, 2, 4 and 8 are never tested, so id, text, textSize and
      // textColor always come from the arguments. Example: mask 384 (128 + 256) resets only
      // strokeBorder to 5.0 and textOpacity to 1.0.
      this(id, text, textSize, textColor,
              (mask & 16) != 0 ? null : fontId,
              (mask & 32) != 0 ? null : borderColor,
              (mask & 64) != 0 ? null : labelColor,
              (mask & 128) != 0 ? 5.0F : strokeBorder,
              (mask & 256) != 0 ? 1.0F : textOpacity,
              (mask & 512) != 0 ? 1.0F : borderOpacity,
              (mask & 1024) != 0 ? 30.0F : extractSize,
              (mask & 2048) != 0 ? 1.0F : labelOpacity,
              (mask & 4096) != 0 ? 10.0F : shadowDx,
              (mask & 8192) != 0 ? 10.0F : shadowDy,
              (mask & 16384) != 0 ? null : shadowColor,
              (mask & 32768) != 0 ? 0 : textStyle,
              (mask & 65536) != 0 ? false : isStrike,
              (mask & 131072) != 0 ? false : isUnderline,
              (mask & 262144) != 0 ? Layout.Alignment.ALIGN_NORMAL.ordinal() : ordinal,
              (mask & 524288) != 0 ? new ArrayList() : lines);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      if (parcel == null) {
         zAb.a("parcel");
      }

      // Write order must mirror the read order in DataCreator.createFromParcel exactly;
      // reordering, adding or removing a field here without doing the same there misreads every
      // later value.
      parcel.writeInt(this.id);
      parcel.writeString(this.text);
      parcel.writeFloat(this.textSize);
      parcel.writeInt(this.textColor);
      // writeValue tags each value with its type, so a null Integer is written as null and read
      // back as null.
      parcel.writeValue(this.fontId);
      parcel.writeValue(this.borderColor);
      parcel.writeValue(this.labelColor);
      parcel.writeFloat(this.strokeBorder);
      parcel.writeFloat(this.textOpacity);
      parcel.writeFloat(this.borderOpacity);
      parcel.writeFloat(this.extractSize);
      parcel.writeFloat(this.labelOpacity);
      parcel.writeFloat(this.shadowDx);
      parcel.writeFloat(this.shadowDy);
      parcel.writeValue(this.shadowColor);
      parcel.writeInt(this.textStyle);
      // Booleans go out as one byte, 1 or 0, and come back true for any nonzero byte.
      parcel.writeByte((byte)(this.isStrike ? 1 : 0));
      parcel.writeByte((byte)(this.isUnderline ? 1 : 0));
      parcel.writeInt(this.ordinal);
      // writeStringList records the list size followed by each string; createStringArrayList
      // rebuilds a new ArrayList from that.
      parcel.writeStringList(this.lines);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Builds a new instance through the main constructor from the given values only; no field of
    * this object is read, so a caller wanting to keep a value passes it in or uses copy$default. A
    * null text is reported to zAb.a here and again in the constructor, where throw null follows.
    */
   public final TextStickerData copy(int id, String text, float textSize, int textColor, Integer fontId, Integer borderColor, Integer labelColor, float strokeBorder, float textOpacity, float borderOpacity, float extractSize, float labelOpacity, float shadowDx, float shadowDy, Integer shadowColor, int textStyle, boolean isStrike, boolean isUnderline, int ordinal, ArrayList<String> lines) {
      if (text == null) {
         zAb.a("text");
      }

      return new TextStickerData(id, text, textSize, textColor, fontId, borderColor, labelColor, strokeBorder, textOpacity, borderOpacity, extractSize, labelOpacity, shadowDx, shadowDy, shadowColor, textStyle, isStrike, isUnderline, ordinal, lines);
   }

   // Each set bit of mask keeps the matching value of data instead of the parameter
   public static TextStickerData copy$default(TextStickerData data, int id, String text, float textSize, int textColor, Integer fontId, Integer borderColor, Integer labelColor, float strokeBorder, float textOpacity, float borderOpacity, float extractSize, float labelOpacity, float shadowDx, float shadowDy, Integer shadowColor, int textStyle, boolean isStrike, boolean isUnderline, int ordinal, ArrayList lines, int mask) {
      // Mask bits 1 through 524288 line up with the twenty parameters in order, id first. Example:
      // mask 1048573, which is every bit from 1 to 524288 except 2, keeps all of data and takes
      // only the new text. Kept object fields are the same references, so a kept lines list is
      // shared between data and the copy.
      id = (mask & 1) != 0 ? data.id : id;
      text = (mask & 2) != 0 ? data.text : text;
      textSize = (mask & 4) != 0 ? data.textSize : textSize;
      textColor = (mask & 8) != 0 ? data.textColor : textColor;
      fontId = (mask & 16) != 0 ? data.fontId : fontId;
      borderColor = (mask & 32) != 0 ? data.borderColor : borderColor;
      labelColor = (mask & 64) != 0 ? data.labelColor : labelColor;
      strokeBorder = (mask & 128) != 0 ? data.strokeBorder : strokeBorder;
      textOpacity = (mask & 256) != 0 ? data.textOpacity : textOpacity;
      borderOpacity = (mask & 512) != 0 ? data.borderOpacity : borderOpacity;
      extractSize = (mask & 1024) != 0 ? data.extractSize : extractSize;
      labelOpacity = (mask & 2048) != 0 ? data.labelOpacity : labelOpacity;
      shadowDx = (mask & 4096) != 0 ? data.shadowDx : shadowDx;
      shadowDy = (mask & 8192) != 0 ? data.shadowDy : shadowDy;
      shadowColor = (mask & 16384) != 0 ? data.shadowColor : shadowColor;
      textStyle = (mask & 32768) != 0 ? data.textStyle : textStyle;
      isStrike = (mask & 65536) != 0 ? data.isStrike : isStrike;
      isUnderline = (mask & 131072) != 0 ? data.isUnderline : isUnderline;
      ordinal = (mask & 262144) != 0 ? data.ordinal : ordinal;
      lines = (mask & 524288) != 0 ? data.lines : lines;
      return data.copy(id, text, textSize, textColor, fontId, borderColor, labelColor, strokeBorder, textOpacity, borderOpacity, extractSize, labelOpacity, shadowDx, shadowDy, shadowColor, textStyle, isStrike, isUnderline, ordinal, lines);
   }

   @Override
   public String toString() {
      // Lists every field in declaration order as name=value; null Integers print as null and
      // lines prints through ArrayList.toString.
      StringBuilder builder = StringBuilderFactory.create("TextStickerData(id=").append(this.id).append(", text=").append(this.text).append(", textSize=").append(this.textSize).append(", textColor=").append(this.textColor).append(", fontId=").append(this.fontId).append(", borderColor=").append(this.borderColor).append(", labelColor=").append(this.labelColor).append(", strokeBorder=").append(this.strokeBorder).append(", textOpacity=").append(this.textOpacity).append(", borderOpacity=").append(this.borderOpacity).append(", extractSize=").append(this.extractSize).append(", labelOpacity=").append(this.labelOpacity).append(", shadowDx=").append(this.shadowDx).append(", shadowDy=").append(this.shadowDy).append(", shadowColor=").append(this.shadowColor).append(", textStyle=").append(this.textStyle).append(", isStrike=").append(this.isStrike).append(", isUnderline=").append(this.isUnderline).append(", ordinal=").append(this.ordinal).append(", lines=");
      ArrayList<String> lines = this.lines;
      return builder.append(lines).append(")").toString();
   }

   @Override
   public int hashCode() {
      // Mixes all twenty fields in declaration order with the multiplier 31, letting int overflow
      // wrap. Null objects add 0, booleans add 1 or 0, and floats add Float.floatToIntBits, which
      // agrees with the Float.compare test in equals: 0.0 and -0.0 differ in both, and NaN equals
      // NaN in both.
      int result = this.id;
      String textValue = this.text;
      result = (result * 31 + (textValue != null ? textValue.hashCode() : 0)) * 31;
      result = (result + Float.floatToIntBits(this.textSize)) * 31 + this.textColor;
      Integer colorValue = this.fontId;
      result = (result * 31 + (colorValue != null ? colorValue.hashCode() : 0)) * 31;
      colorValue = this.borderColor;
      result = (result + (colorValue != null ? colorValue.hashCode() : 0)) * 31;
      colorValue = this.labelColor;
      result = (result + (colorValue != null ? colorValue.hashCode() : 0)) * 31;
      result = (result + Float.floatToIntBits(this.strokeBorder)) * 31;
      result = (result + Float.floatToIntBits(this.textOpacity)) * 31;
      result = (result + Float.floatToIntBits(this.borderOpacity)) * 31;
      result = (result + Float.floatToIntBits(this.extractSize)) * 31;
      result = (result + Float.floatToIntBits(this.labelOpacity)) * 31;
      result = (result + Float.floatToIntBits(this.shadowDx)) * 31;
      result = (result + Float.floatToIntBits(this.shadowDy)) * 31;
      colorValue = this.shadowColor;
      result = ((result + (colorValue != null ? colorValue.hashCode() : 0)) * 31 + this.textStyle) * 31;
      int strike = this.isStrike ? 1 : 0;

      result = (result + strike) * 31;
      int underline = this.isUnderline ? 1 : 0;

      result = (result + underline) * 31 + this.ordinal;
      ArrayList<String> linesValue = this.lines;
      result = result * 31 + (linesValue != null ? linesValue.hashCode() : 0);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once. Otherwise other must be a TextStickerData and
      // match field by field, stopping at the first mismatch: ints and booleans by ==, floats by
      // Float.compare, and the text, Integer and list fields through zAb.a.
      if (this != other) {
         if (other instanceof TextStickerData) {
            TextStickerData data = (TextStickerData)other;
            boolean same;
            if (this.id == data.id) {
               same = true;
            } else {
               same = false;
            }

            if (same && zAb.a((Object)this.text, (Object)data.text) && Float.compare(this.textSize, data.textSize) == 0) {
               if (this.textColor == data.textColor) {
                  same = true;
               } else {
                  same = false;
               }

               if (same && zAb.a(this.fontId, data.fontId) && zAb.a(this.borderColor, data.borderColor) && zAb.a(this.labelColor, data.labelColor) && Float.compare(this.strokeBorder, data.strokeBorder) == 0 && Float.compare(this.textOpacity, data.textOpacity) == 0 && Float.compare(this.borderOpacity, data.borderOpacity) == 0 && Float.compare(this.extractSize, data.extractSize) == 0 && Float.compare(this.labelOpacity, data.labelOpacity) == 0 && Float.compare(this.shadowDx, data.shadowDx) == 0 && Float.compare(this.shadowDy, data.shadowDy) == 0 && zAb.a(this.shadowColor, data.shadowColor)) {
                  if (this.textStyle == data.textStyle) {
                     same = true;
                  } else {
                     same = false;
                  }

                  if (same) {
                     if (this.isStrike == data.isStrike) {
                        same = true;
                     } else {
                        same = false;
                     }

                     if (same) {
                        if (this.isUnderline == data.isUnderline) {
                           same = true;
                        } else {
                           same = false;
                        }

                        if (same) {
                           if (this.ordinal == data.ordinal) {
                              same = true;
                           } else {
                              same = false;
                           }

                           if (same && zAb.a(this.lines, data.lines)) {
                              return true;
                           }
                        }
                     }
                  }
               }
            }
         }

         // Reached when other is null, another type, or any field differs.
         return false;
      } else {
         return true;
      }
   }

   public static final class DataCreator implements Creator {
      public DataCreator(wAb marker) {
      }

      @Override
      public TextStickerData createFromParcel(Parcel parcel) {
         if (parcel == null) {
            zAb.a("parcel");
         }

         // Values that are not an Integer are read as null
         Object fontValue;
         Object borderValue;
         Object labelValue;
         Object shadowValue;
         // Reads fields in the order writeToParcel wrote them. String.valueOf turns a null text
         // into "null", so the constructor accepts it. Integer.TYPE is the primitive int class,
         // whose getClassLoader returns null, so readValue gets a null loader.
         return new TextStickerData(
                 parcel.readInt(),
                 String.valueOf(parcel.readString()),
                 parcel.readFloat(),
                 parcel.readInt(),
                 (fontValue = parcel.readValue(Integer.TYPE.getClassLoader())) instanceof Integer ? (Integer) fontValue : null,
                 (borderValue = parcel.readValue(Integer.TYPE.getClassLoader())) instanceof Integer ? (Integer) borderValue : null,
                 (labelValue = parcel.readValue(Integer.TYPE.getClassLoader())) instanceof Integer ? (Integer) labelValue : null,
                 parcel.readFloat(),
                 parcel.readFloat(),
                 parcel.readFloat(),
                 parcel.readFloat(),
                 parcel.readFloat(),
                 parcel.readFloat(),
                 parcel.readFloat(),
                 (shadowValue = parcel.readValue(Integer.TYPE.getClassLoader())) instanceof Integer ? (Integer) shadowValue : null,
                 parcel.readInt(),
                 parcel.readByte() != 0,
                 parcel.readByte() != 0,
                 parcel.readInt(),
                 parcel.createStringArrayList()
         );
      }

      @Override
      public TextStickerData[] newArray(int size) {
         // Returns an array of size null slots for Parcelable array unmarshalling.
         return new TextStickerData[size];
      }

   }
}
