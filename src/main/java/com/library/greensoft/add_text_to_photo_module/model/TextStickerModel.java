/*
 * Carries the settings of one text sticker (id, text, text and border colors, font, size, style
 * and two opacities) and moves them across an Android Parcel. writeToParcel writes the ten fields
 * in a fixed order, and ModelCreator.createFromParcel reads them back in that same order through
 * the constructor. The constructor rejects a null id, text or labelColor. CREATOR is the static
 * hook Parcelable needs.
 */
package com.library.greensoft.add_text_to_photo_module.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.wAb;
import unnamed.zAb;

public final class TextStickerModel implements Parcelable {
   public String id;
   public String text;
   public int textColor;
   public int fontId;
   public float textSize;
   public String labelColor;
   public int borderColor;
   public int textStyle;
   public float textOpacity;
   public float borderOpacity;
   public static final TextStickerModel.ModelCreator CREATOR = new TextStickerModel.ModelCreator(null);

   public TextStickerModel(String id, String text, int textColor, int fontId, float textSize, String labelColor, int borderColor, int textStyle, float textOpacity, float borderOpacity) {
      // Each null check hands the field name to zAb.a and then executes throw null, which raises a
      // NullPointerException if zAb.a returns.
      if (id == null) {
         zAb.a("id");
         throw null;
      }
      if (text == null) {
         zAb.a("text");
         throw null;
      }
      if (labelColor == null) {
         zAb.a("labelColor");
         throw null;
      }
      this.id = id;
      this.text = text;
      this.textColor = textColor;
      this.fontId = fontId;
      this.textSize = textSize;
      this.labelColor = labelColor;
      this.borderColor = borderColor;
      this.textStyle = textStyle;
      this.textOpacity = textOpacity;
      this.borderOpacity = borderOpacity;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if (parcel == null) {
         zAb.a("parcel");
      }

      // Fields go out in declaration order, and createFromParcel depends on reading them in
      // exactly this order, so both must change together.
      parcel.writeString(this.id);
      parcel.writeString(this.text);
      parcel.writeInt(this.textColor);
      parcel.writeInt(this.fontId);
      parcel.writeFloat(this.textSize);
      parcel.writeString(this.labelColor);
      parcel.writeInt(this.borderColor);
      parcel.writeInt(this.textStyle);
      parcel.writeFloat(this.textOpacity);
      parcel.writeFloat(this.borderOpacity);
   }

   public static final class ModelCreator implements Creator {
      public ModelCreator(wAb marker) {
      }

      @Override
      public TextStickerModel createFromParcel(Parcel parcel) {
         if (parcel == null) {
            zAb.a("parcel");
         }

         // String.valueOf turns a null string read from the parcel into the text "null", so the
         // constructor's null checks never fire here.
         return new TextStickerModel(String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readFloat(), String.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat());
      }

      @Override
      public TextStickerModel[] newArray(int size) {
         return new TextStickerModel[size];
      }
   }
}
