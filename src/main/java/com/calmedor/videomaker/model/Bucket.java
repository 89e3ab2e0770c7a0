/*
 * Parcelable record of a media path, its selected flag, an index and a thumbnail path. The main
 * constructor requires non-null url and thumb and reads the image bounds from the file, while the
 * masked constructor fills defaults. writeToParcel and BucketCreator handle the four fields in one
 * fixed order.
 */
package com.calmedor.videomaker.model;

import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import unnamed.fgb;
import unnamed.hgb;

public class Bucket implements Parcelable {
    public static final BucketCreator CREATOR = new BucketCreator(null);
    public String path;
    public boolean selected;
    public int index;
    public String thumbnail;

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public int describeContents() {
        return 0;
    }

    public Bucket(String url, boolean selected, int index, String thumb) {
        if (url == null) {
            hgb.a("url");
            throw null;
        } else if (thumb != null) {
            this.path = url;
            this.selected = selected;
            this.index = index;
            this.thumbnail = thumb;
            // inJustDecodeBounds reads only the width and height from the file, without allocating
            // pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(new File(this.path).getAbsolutePath(), options);
            int width = options.outWidth;
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(new File(this.path).getAbsolutePath(), options2);
            int height = options2.outHeight;
        } else {
            hgb.a("thumb");
            throw null;
        }
    }

    /**
     * Bits 2, 4 and 8 of mask replace selected, index and thumb with false, 0 and an empty string.
     * Bit 1 is not tested, so url always passes through. Example: mask 6 gives selected false and
     * index 0 but keeps thumb.
     */
    public Bucket(String url, boolean selected, int index, String thumb, int mask) {
        this(url, (mask & 2) != 0 ? false : selected, (mask & 4) != 0 ? 0 : index, (mask & 8) != 0 ? "" : thumb);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeString(this.path);
            // selected is written as one byte, 1 or 0, and createFromParcel must read the fields
            // in this same order.
            parcel.writeByte(this.selected ? (byte) 1 : 0);
            parcel.writeInt(this.index);
            parcel.writeString(this.thumbnail);
            return;
        }
        hgb.a("parcel");
        throw null;
    }

    public static final class BucketCreator implements Parcelable.Creator {
        /**
         * Ignores its argument; CREATOR passes null.
         */
        public BucketCreator(fgb marker) {
        }

        public Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                String readString = parcel.readString();
                hgb.a((Object) readString, "parcel.readString()");
                boolean z = false;
                // Any non-zero byte reads back as true.
                if (parcel.readByte() != 0) {
                    z = true;
                }
                int readInt = parcel.readInt();
                String readString2 = parcel.readString();
                hgb.a((Object) readString2, "parcel.readString()");
                return new Bucket(readString, z, readInt, readString2);
            }
            hgb.a("parcel");
            throw null;
        }

        public Object[] newArray(int size) {
            return new Bucket[size];
        }
    }
}
